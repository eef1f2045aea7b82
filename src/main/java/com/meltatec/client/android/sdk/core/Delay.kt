/*
 * Blocks the calling thread for a given number of milliseconds, and release can wake it early from
 * another thread. A single scheduled thread counts the latch down when the time runs out.
 */
package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@RetainedMarker
internal class Delay {

    private var signaler: CountDownLatch? = null
    private val executor: Executor = Executors.newSingleThreadScheduledExecutor()

    fun milliseconds(ms: Int) {

        // Ends any wait still in progress on another thread, so at most one caller is blocked on
        // the current signaler.
        this.release()

        val latch = CountDownLatch(1)
        this.signaler = latch

        (executor as ScheduledExecutorService).schedule({
            latch.countDown()
        }, ms.toLong(), TimeUnit.MILLISECONDS)

        try {
            latch.await()
        } finally {
            // Clears the field only if no newer call has replaced it, so release still reaches the
            // later wait.
            if (this.signaler === latch) this.signaler = null
        }
    }

    fun release() {
        this.signaler?.countDown()
    }
}
