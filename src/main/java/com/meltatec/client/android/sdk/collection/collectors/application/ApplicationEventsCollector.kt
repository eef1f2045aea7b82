/*
 * Turns event-bus notifications about the app moving to the foreground or background into
 * ApplicationEventModel records, which are queued through the continuous-collector base. start
 * subscribes this object to the event bus, and stop unsubscribes it. A second start without a stop
 * in between is rejected. Both handle overloads run on the main thread and funnel into
 * onApplicationEvent, which stamps each record with the current time, the current event ID and the
 * cached context ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.android.commonsdk.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.events.ApplicationMaximizedEvent
import com.meltatec.client.android.sdk.events.ApplicationMinimizingEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RetainedMarker
internal class ApplicationEventsCollector(
        private val eventBusService: EventBusService,
        private val utils: Utils
) : ContinuousCollector<ApplicationEventModel>() {

    /**
     * Handles the reported application event (foreground/background)
     *
     * @param applicationLocation enum type describing the application state (foreground or background)
     */
    private fun onApplicationEvent(applicationLocation: ApplicationLocation) {
        try {
            val timestamp = utils.currentTimeMillis()
            val eventID = currentEventId
            val contextID = contextIDCache.get()

            // All three values are read at the moment the event arrives, so the record reflects
            // the state when the transition was reported.
            addToQueue(ApplicationEventModel(contextID, eventID, timestamp, applicationLocation))
        } catch (th: Throwable) {
            Log.logger.error("An error has occurred while collecting application events", th)
        }
    }

    /**
     * This function collects the application maximized events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(eventMaximized: ApplicationMaximizedEvent?) {
        onApplicationEvent(ApplicationLocation.FOREGROUND)
    }

    /**
     * This function collects the application minimized events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(eventMinimized: ApplicationMinimizingEvent?) {
        onApplicationEvent(ApplicationLocation.BACKGROUND)
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.ApplicationEvents
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isApplicationEvents
    }

    override fun getFriendlyName(): String {
        return "applicationEvents"
    }

    /**
     * Sets the collector as started and subscribes to relative events.
     */
    public override fun start() {
        // Starting twice throws InvalidOperationException after logging, which keeps the bus from
        // registering this subscriber a second time.
        if (!isStarted) {
            eventBusService.subscribe(this)
            isStarted = true
        } else {
            val exception = "Application events collector is already started. Aborting the start operation."
            Log.logger.error(exception)
            throw InvalidOperationException(exception)
        }
    }

    /**
     * Unsubscribes from the events and marks the collector as stopped.
     */
    override fun stop() {
        // stop has no started check, so it can be called in any state and always leaves isStarted
        // false.
        eventBusService.unsubscribe(this)
        isStarted = false
    }
}
