/*
 * Turns touch items from a subclass into queued touch records: the position is masked, the size is
 * truncated to a configured precision and the other fields are copied through unchanged. start and
 * stop toggle isStarted around onStart as in the tap collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.touchEvents

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.touch.TouchEventModel
import com.meltatec.android.commonsdk.collection.collectors.touch.TouchLocation
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

@RetainedMarker
public abstract class TouchEventsCollectorEx : ContinuousCollectorEx<TouchEventModelEx>() {

    override fun getCollectorID(): CollectorID {
        return CollectorID.TouchEvents
    }

    override fun getFriendlyName(): String {
        return "touchEvents"
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isTouchEvents
    }

    override fun onCollectedData(collectionItem: TouchEventModelEx) {
        val utils = getCommonInjector().provideUtils()
        val configurationRepository = getCommonInjector().provideConfigurationRepository()
        val coordinatesMaskingService = getCommonInjector().provideCoordinatesMaskingService()
        val eventId = currentEventId
        // toInt truncates toward zero before masking, so x = 12.9 becomes 12 and -0.7 becomes 0.
        val maskedTouchLocation = coordinatesMaskingService.maskTouch(TouchLocation(collectionItem.x.toInt(), collectionItem.y.toInt()))

        // Precision is read on each event, so a configuration change applies from the next event
        // onward.
        val floatTruncatePrecision = configurationRepository.getInt("touchSizePrecision")
        // Only size is truncated; touchSizeMajor, touchSizeMinor and touchPressure pass through as
        // given.
        val truncatedSize = utils.truncate(collectionItem.size, floatTruncatePrecision)

        // Arguments are positional, so their order must match the TouchEventModel constructor;
        // masked x and y take the place of the raw values.
        this.addToQueue(TouchEventModel(
            contextIDCache.get(),
            eventId,
            System.currentTimeMillis(),
            collectionItem.recognitionState,
            collectionItem.hash,
            maskedTouchLocation.x,
            maskedTouchLocation.y,
            collectionItem.pointerID,
            collectionItem.touchSizeMajor,
            collectionItem.touchSizeMinor,
            collectionItem.touchPressure,
            collectionItem.sourceType,
            truncatedSize,
            collectionItem.touchAreaOrientation
        ))
    }

    override fun start() {
        if (isStarted) {
            Log.logger.error("Touch events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Touch events collector is already started. Aborting the start operation.")
        }

        // If onStart throws, isStarted stays false and start can be called again.
        this.onStart()
        isStarted = true
    }

    override fun stop() {
        isStarted = false
    }
}
