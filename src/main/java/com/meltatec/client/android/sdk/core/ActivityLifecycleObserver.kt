package com.meltatec.client.android.sdk.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meltatec.android.commonsdk.core.context.IContextIDCache
import com.meltatec.android.commonsdk.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.events.ActivityChangedEvent
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent
import com.meltatec.client.android.sdk.events.ContextChangedEvent

/**
 * Follows the app's activities. When the last one stops it publishes ApplicationMinimizingEvent then
 * ApplicationMinimizedEvent; when one starts again, ApplicationMaximizingEvent then
 * ApplicationMaximizedEvent. The resumed activity is cached and published and, with auto context on,
 * starts a new context.
 */
class ActivityLifecycleObserver(
    private val eventBusService: IEventBusService,
    private val activityCache: ActivityCache,
    private val contextIDCache: IContextIDCache,
    private val enableAutoContext: Boolean
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var minimized = false

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && minimized) {
            minimized = false
            eventBusService.publish(ApplicationMaximizingEvent())
            eventBusService.publish(ApplicationMaximizedEvent())
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityCache.set(activity)
        eventBusService.publish(ActivityChangedEvent(activity))
        if (enableAutoContext) {
            contextIDCache.increment()
            eventBusService.publish(ContextChangedEvent(activity.javaClass.name, activity.title?.toString() ?: ""))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
        if (startedActivities == 0 && !minimized) {
            minimized = true
            eventBusService.publish(ApplicationMinimizingEvent())
            eventBusService.publish(ApplicationMinimizedEvent())
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
