package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent
import annotations.Marker

/**
 * Receive notifications about pan events.
 */
@Marker
interface IPanEventListener{

    /**
     * Invoked by the gesture event emitter when new a pan event has started
     * @param e1 The first event
     * @param e2 The second event
     * @param distanceX The horizontal distance to pan
     * @param distanceY The vertical distance to pan
     */
    fun onPan(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float)

}
