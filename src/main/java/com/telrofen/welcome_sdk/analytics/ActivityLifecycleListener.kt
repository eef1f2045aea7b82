/*
 * Gives empty bodies to the seven core Application.ActivityLifecycleCallbacks methods, so a
 * subclass overrides only the callbacks it needs and leaves the rest as no-ops; being abstract,
 * the class is used only through such a subclass.
 */
package com.telrofen.welcome_sdk.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** no-op impl of [Application.ActivityLifecycleCallbacks] methods **/
internal abstract class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}
}
