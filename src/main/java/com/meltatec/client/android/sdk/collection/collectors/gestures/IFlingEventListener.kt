package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent
import annotations.Marker

/**
 * Receive notifications about fling events.
 */
@Marker
interface IFlingEventListener{

    /**
     * Invoked by the gesture event emitter when new a fling event has started
     * @param e1 The first event
     * @param velocityX The horizontal speed. in pixels per second
     * @param velocityY The vertical speed. in pixels per second.
     */
    fun onFling(e1 : MotionEvent,velocityX: Float, velocityY: Float)
}
