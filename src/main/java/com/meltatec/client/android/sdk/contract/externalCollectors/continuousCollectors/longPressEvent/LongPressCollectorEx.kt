/*
 * Abstract base that turns long-press positions supplied by a subclass into queued
 * LongPressEventModel records. A subclass passes each LongPressEventModelEx to onCollectedData.
 * That method adds the cached context ID, the current event ID and the wall-clock time in
 * milliseconds before calling addToQueue. start and stop only toggle isStarted, and start throws
 * after logging if it is called again before stop.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.longPressEvent

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

@RetainedMarker
abstract class LongPressCollectorEx : ContinuousCollectorEx<LongPressEventModelEx>() {
    override fun getCollectorID(): CollectorID {
        return CollectorID.LongPressEvents
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isLongPressEvents
    }

    override fun getFriendlyName(): String {
        return "longPressEvents"
    }

    override fun onCollectedData(collectionItem: LongPressEventModelEx) {
        val eventID = getCurrentEventId()

        // The x and y values are queued as given, whereas the pinch collector runs its coordinates
        // through the masking service first.
        this.addToQueue(
                LongPressEventModel(
                        contextIDCache.get(),
                        eventID,
                        System.currentTimeMillis(),
                        collectionItem.x,
                        collectionItem.y
                )
        )
    }

    override fun start() {
        if (isStarted) {
            Log.logger
                    .error("Long Press events collector is already started. Aborting the start operation.")
            throw InvalidOperationException(
                    "Long Press events collector is already started. Aborting the start operation."
            )
        }

        // onStart runs before the flag is set, so if it throws, the collector stays not started
        // and start can be called again.
        onStart()
        isStarted = true
    }

    override fun stop() {
        isStarted = false
    }
}
