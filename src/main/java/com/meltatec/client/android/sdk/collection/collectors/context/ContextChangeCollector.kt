/*
 * Queues a context-change record each time a ContextChangedEvent is posted on the event bus
 * between start and stop. start registers this object as a bus subscriber and, while already
 * started, logs and throws InvalidOperationException instead. stop unregisters and clears the flag
 * without checking the current state. Each record pairs the cached context id with the event's
 * class name, its context name and a timestamp from the injected utils.
 */
package com.meltatec.client.android.sdk.collection.collectors.context

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.android.commonsdk.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.events.ContextChangedEvent
import app.security.RetainedMarker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RetainedMarker
class ContextChangeCollector(private val utils: Utils, private val eventBusService: EventBusService) : ContinuousCollector<ContextChangeModel>() {

    override fun getCollectorID() = CollectorID.ContextChange
    override fun getFriendlyName() = "contextChange"
    override fun getConfigKey() = ConfigKeys.isContextChange

    override fun start() {
        if (isStarted) {
            val exceptionMessage = "Context Change events collector is already started. Aborting the start operation."
            Log.logger.error(exceptionMessage)
            throw InvalidOperationException(exceptionMessage)
        }

        eventBusService.subscribe(this)
        isStarted = true
    }

    override fun stop() {
        eventBusService.unsubscribe(this)
        isStarted = false
    }

    private fun reportContextChange(view: String?, title: String?) {
        // Failures are logged and swallowed, so a bad event never propagates back into the bus
        // dispatch that runs on the main thread.
        try {
            val contextChange = ContextChangeModel(contextIDCache.get(), view, title, utils.currentTimeMillis())
            this@ContextChangeCollector.addToQueue(contextChange)
        } catch (t: Throwable) {
            Log.logger.error("error collecting context change feature",t)
        }
    }

    /**
     * Delivered on the main thread. The event's className becomes the record's view and its
     * contextName becomes the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(contextChangedEvent: ContextChangedEvent) {
        reportContextChange(contextChangedEvent.className, contextChangedEvent.contextName)
    }


}
