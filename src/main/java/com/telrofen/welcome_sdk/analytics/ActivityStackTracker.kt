/*
 * Keeps a list of live activities, adding each one when it is created and removing it when it is
 * destroyed, so that finishActivities can close all of them, newest first.
 */
package com.telrofen.welcome_sdk.analytics

import android.app.Activity
import android.os.Bundle

/**
 * This class stack activities to provide a method for finishing all open activities
 */
internal class ActivityStackTracker : ActivityLifecycleListener() {

    private val activities = mutableListOf<Activity>()

    fun finishActivities(): Boolean {
        if (activities.size > 0) {
            var didFinish = false
            // Reversed order finishes the most recently created activity first. Activities already
            // finishing are skipped and do not set didFinish, so the result is false when the list
            // is empty or holds only finishing activities.
            activities.reversed().map { if (!it.isFinishing) it.finish().also { didFinish = true } }
            activities.clear()
            return didFinish
        }
        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activities.remove(activity)
    }
}
