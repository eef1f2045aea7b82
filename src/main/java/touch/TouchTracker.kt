package touch

import android.view.MotionEvent

interface TouchTracker {
    fun onTouchEvent(event: MotionEvent)
    fun markActive()
}

/**
 * Counts the touches the app hands on, and when the last one came.
 */
class MotionTracker : TouchTracker {
    var touches = 0
    var lastTouchAt = 0L

    override fun onTouchEvent(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) touches++
        markActive()
    }

    override fun markActive() {
        lastTouchAt = System.currentTimeMillis()
    }
}
