/*
 * Keeps the Application passed to set behind a weak reference. get throws
 * InvalidOperationException when nothing was set or the object has been collected. tryGet returns
 * null in those same cases, for callers that can continue without it.
 */
package com.meltatec.client.android.sdk.core

import android.app.Application
import app.security.RetainedMarker
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import java.lang.ref.WeakReference

@RetainedMarker
internal class ApplicationCache {

    private var application: WeakReference<Application>? = null

    fun get(): Application {
        val fromCache = this.application?.get()

        return fromCache ?: throw InvalidOperationException("Application is unavailable")
    }

    fun tryGet(): Application? {
        val fromCache = this.application?.get()
        return fromCache
    }

    fun set(application: Application) {
        this.application = WeakReference(application)
    }
}
