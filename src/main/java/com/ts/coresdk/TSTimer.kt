/*
 * Holds at most one java.util.Timer. The first run comes after one interval and then repeats at
 * that period.
 */
package com.ts.coresdk

import androidx.annotation.Keep
import app.security.Marker4
import java.util.Timer
import java.util.TimerTask

/**
 * Runs a single [ITSTimerTask] repeatedly on a [Timer]; scheduling a new task
 * cancels the previous one.
 * */

@Marker4
@Keep
class TSTimer {

    private var timer: Timer? = null

    fun cancel() {
        // Exceptions from cancelling are swallowed, so cancel never throws.
        runCatching {
            timer?.let {
                it.cancel()
                timer = null
            }
        }
    }


    fun isInitialized() = timer != null

    fun scheduleTask(interval: Long, task: ITSTimerTask) {
        timer?.let {
            it.cancel()
            timer = null
        }
        timer = Timer()
        // A zero or negative interval still leaves a new Timer in place, so isInitialized returns
        // true though nothing is scheduled.
        if (interval > 0) {
            timer?.schedule(
                TimerTaskAdapter(task),
                interval,
                interval,
            )
        }
    }

    class TimerTaskAdapter(private val task: ITSTimerTask) : TimerTask() {
        /**
         * Called on the Timer's own background thread, not the caller's.
         */
        override fun run() = task.doTask()
    }

    @Marker4
    interface ITSTimerTask {
        fun doTask()
    }
}
