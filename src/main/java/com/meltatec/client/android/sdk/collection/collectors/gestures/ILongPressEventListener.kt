package com.meltatec.client.android.sdk.collection.collectors.gestures

import android.view.MotionEvent
import annotations.Marker

/**
 * Receive notifications about long press events.
 */
@Marker
interface ILongPressEventListener{

    /**
     * Invoked by the gesture event emitter when new a long press event has started
     * @param e The MotionEvent that triggered the long-press.
     */
    fun onLongPress(e : MotionEvent)

}
