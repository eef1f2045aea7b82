/*
 * Turns application locations handed in by a subclass into ApplicationEventModel records and
 * queues them. Each record is stamped with the cached context id, the current event id and the
 * wall-clock time in milliseconds. The isStarted flag pairs start with stop, so start runs onStart
 * once per stop.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.applicationEvents

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

@RetainedMarker
abstract class ApplicationEventsCollectorEx :
    ContinuousCollectorEx<ApplicationEventModelEx>() {

    override fun getCollectorID(): CollectorID = CollectorID.ApplicationEvents

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isApplicationEvents

    override fun getFriendlyName(): String = "applicationEvents"

    /**
     * Each call queues exactly one model, and its timestamp is the time of queuing, because the
     * incoming item carries no time of its own.
     */
    override fun onCollectedData(collectionItem: ApplicationEventModelEx) {
        // The event id is taken before the context id
        val currentEventId = this.currentEventId
        addToQueue(ApplicationEventModel(
            contextIDCache.get(),
            currentEventId,
            System.currentTimeMillis(),
            applicationLocation = collectionItem.applicationLocation
        ))
    }

    override fun start() {
        // Calling start twice without a stop in between logs an error and throws
        // InvalidOperationException, leaving the flag untouched.
        if (isStarted) {
            val errMsg =
                "Application events collector is already started. Aborting the start operation."
            Log.logger.error(errMsg)
            throw InvalidOperationException(errMsg)
        }
        onStart()
        // The flag is set only after onStart returns, so if onStart throws, the collector stays
        // stopped and start can be tried again.
        isStarted = true
    }

    override fun stop() {
        // This only clears the flag, which allows the next start to call onStart again.
        isStarted = false
    }

}
