/*
 * Maps a MotionEvent's masked action onto a smaller set of touch actions, returning UNSUPPORTED
 * for any other action.
 */
package com.meltatec.android.commonsdk.collection.collectors.touch

import android.view.MotionEvent
import app.security.Marker4

@Marker4
enum class TouchActions {
    TOUCH_START,
    TOUCH_MOVE,
    TOUCH_END,
    TOUCH_CANCEL,
    POINTER_DOWN,
    POINTER_UP,
    UNSUPPORTED;


    companion object {
        fun getAction(event: MotionEvent): TouchActions {
            // actionMasked drops the pointer index bits, so a second finger's ACTION_POINTER_DOWN
            // matches whichever pointer fired it; hover and scroll actions become UNSUPPORTED.
            return when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> TOUCH_START
                MotionEvent.ACTION_MOVE -> TOUCH_MOVE
                MotionEvent.ACTION_UP -> TOUCH_END
                MotionEvent.ACTION_POINTER_DOWN -> POINTER_DOWN
                MotionEvent.ACTION_POINTER_UP -> POINTER_UP
                MotionEvent.ACTION_CANCEL -> TOUCH_CANCEL
                else -> UNSUPPORTED
            }
        }
    }
}
