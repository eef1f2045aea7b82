/*
 * Remembers the latest Activity passed to set behind a weak reference, so get returns null before
 * any set or once that Activity is garbage-collected.
 */
package com.meltatec.client.android.sdk.core

import android.app.Activity
import app.security.RetainedMarker
import java.lang.ref.WeakReference

@RetainedMarker
class ActivityCache {

    private var activity: WeakReference<Activity>? = null

    fun get(): Activity? {
        return activity?.get()
    }

    fun set(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
