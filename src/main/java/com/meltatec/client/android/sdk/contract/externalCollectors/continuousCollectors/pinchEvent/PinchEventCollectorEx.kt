/*
 * Abstract base that converts pinch gestures reported by a subclass into queued PinchEventModel
 * records. For each PinchEventModelEx passed to onCollectedData, the x and y values go through the
 * coordinates masking service from the common injector, while scale is kept as given. The record
 * also carries the cached context ID, the current event ID and the current time in milliseconds.
 * start logs and throws InvalidOperationException if the collector is already started; otherwise
 * it runs onStart and then sets isStarted.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.pinchEvent

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.gestures.GestureLocation
import com.meltatec.android.commonsdk.core.masking.CoordinatesMaskingService
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.gestures.PinchEventModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

@RetainedMarker
abstract class PinchEventCollectorEx : ContinuousCollectorEx<PinchEventModelEx>() {
    override fun getCollectorID(): CollectorID {
        return CollectorID.PinchEvents
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isPinchEvents
    }

    override fun getFriendlyName(): String {
        return "pinchEvents"
    }

    override fun onCollectedData(collectionItem: PinchEventModelEx) {
        // The service is fetched from the injector on every call, so no reference to it is held
        // between events.
        val maskingService: CoordinatesMaskingService = getCommonInjector().provideCoordinatesMaskingService()
        val eventID = getCurrentEventId()
        val maskResult: GestureLocation = maskingService.maskGesture(
                GestureLocation(collectionItem.x, collectionItem.y))

        this.addToQueue(
                PinchEventModel(
                        contextIDCache.get(),
                        eventID,
                        System.currentTimeMillis(),
                        maskResult.x,
                        maskResult.y,
                        collectionItem.scale
                )
        )
    }

    override fun start() {
        if (isStarted) {
            Log.logger.error("Pinch events collector is already started. Aborting the start operation.")
            throw InvalidOperationException(
                    "Pinch events collector is already started. Aborting the start operation."
            )
        }

        onStart()
        isStarted = true
    }

    /**
     * Clearing the flag is all stop does, which lets a later start call onStart a second time.
     */
    override fun stop() {
        isStarted = false
    }
}
