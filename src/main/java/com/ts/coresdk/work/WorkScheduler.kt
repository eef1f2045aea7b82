/*
 * Queues one-off background work that runs only once a network connection is available.
 * enqueueWork builds the request from the shared constraints and any input data. It then gets a
 * Context by calling a method on the given context through reflection and hands the request to
 * that Context's WorkManager.
 */
package com.ts.coresdk.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import java.lang.reflect.InvocationTargetException
import app.security.Oj
import app.security.aX
import app.security.xj
import app.security.zd

object WorkScheduler {

    /**
     * Built once and reused for every request; CONNECTED accepts any working network, metered or
     * not.
     */
    private val networkConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun <T : Worker> enqueueWork(context: Context, workerClass: Class<T>, data: Data?) {
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(networkConstraints)
            .apply {
                data?.let {
                    setInputData(it)
                }
            }
            .build()

        // Resolve the context to hand to WorkManager through reflection
        val contextClass = Class.forName(Oj.Xd("", (zd.Xd() xor 0x11cc).toShort()))
        val method = contextClass.getMethod(xj.vd("", (aX.Xd() xor 0xffff97a8.toInt()).toShort()))
        val resolvedContext = try {
            method.isAccessible = true
            method.invoke(context)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception instead of the reflection wrapper around
            // it.
            throw e.cause!!
        }

        WorkManager.getInstance(resolvedContext as Context).enqueue(workRequest)
    }
}
