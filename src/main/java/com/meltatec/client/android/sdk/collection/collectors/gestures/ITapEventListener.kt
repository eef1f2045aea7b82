package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent
import annotations.Marker

/**
 * Receive notifications about tap events.
 */
@Marker
interface ITapEventListener{

    /**
     * Invoked by the gesture event emitter when new a tap event has started
     * @param e The MotionEvent that triggered the tap.
     */
    fun onTap(e : MotionEvent)
}
