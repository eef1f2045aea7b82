/*
 * Masks tap coordinates given by a subclass and queues them as tap records stamped with the cached
 * context ID, current event ID and wall-clock time. start and stop only toggle isStarted around
 * the subclass's onStart hook.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.tapEvent

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.gestures.GestureLocation
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.gestures.TapEventModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

@RetainedMarker
public abstract class TapEventCollectorEx : ContinuousCollectorEx<TapEventModelEx>(){

    override fun getCollectorID(): CollectorID {
        return CollectorID.TapEvents
    }

    override fun getFriendlyName(): String {
        return "tapEvents"
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isTapEvents
    }


    /**
     * Only the masked x and y reach the queue. The timestamp is taken when the item arrives here,
     * not carried in by the item.
     */
    override fun onCollectedData(collectionItem: TapEventModelEx) {
        val coordinatesMaskingService = getCommonInjector().provideCoordinatesMaskingService()
        val eventId = currentEventId
        val maskedCoordinate = coordinatesMaskingService.maskGesture(GestureLocation(collectionItem.x, collectionItem.y))
        this.addToQueue(TapEventModel(contextIDCache.get(), eventId, System.currentTimeMillis(), maskedCoordinate.x, maskedCoordinate.y))
    }

    override fun start() {
        if (isStarted) {
            Log.logger.error("Tap events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Tap events collector is already started. Aborting the start operation.")
        }

        // onStart runs before the flag is set, so if it throws, isStarted stays false and start
        // can be tried again.
        this.onStart()
        isStarted = true
    }

    /**
     * Clearing the flag calls no subclass hook; it only lets a later start pass the guard.
     */
    override fun stop() {
        isStarted = false
    }

}
