/*
 * Turns each ElementEventsModelEx passed to onCollectedData into a queued ElementEventModel with a
 * masked value. FOCUS events also update the shared focus manager. Each record gets the cached
 * context ID, the current event ID and the wall-clock time. start runs onStart and sets isStarted,
 * and it throws if the collector is already started. stop only clears that flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.elementEvents

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.elements.ElementEventModel
import com.meltatec.android.commonsdk.collection.collectors.elements.ElementEventType
import com.meltatec.android.commonsdk.collection.focusManager.FocusElement
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException

/**
 * Element events collector.
 * Extend the collector to customize collection by providing your overriding method definitions.
 */
@RetainedMarker
abstract class ElementEventsCollectorEx : ContinuousCollectorEx<ElementEventsModelEx>() {
    override fun getCollectorID(): CollectorID = CollectorID.ElementEvents
    override fun getFriendlyName(): String = "elementEvents"
    override fun getConfigKey(): ConfigKeys = ConfigKeys.isElementsEvents

    override fun onCollectedData(collectionItem: ElementEventsModelEx) {
        try{
            val focusManager = getCommonInjector().provideFocusManager()
            val textMaskingService = getCommonInjector().provideTextMaskingService()

            // Focus is recorded before masking, so the focus manager still updates when maskInputs
            // later throws.
            if (collectionItem.type == ElementEventType.FOCUS) {
                focusManager.setCurrentFocus(FocusElement(collectionItem.hash, collectionItem.elementID))
            }

            // The length comes from the raw value, so a five-character entry records 5 whatever
            // the masked text becomes.
            addToQueue(
                ElementEventModel(
                    contextIDCache.get(),
                    currentEventId,
                    System.currentTimeMillis(),
                    type = collectionItem.type,
                    hash = collectionItem.hash,
                    length = collectionItem.elementValue.length,
                    elementValue = textMaskingService.maskInputs(collectionItem.elementID, collectionItem.elementValue)
                )
            )
        }
        catch(throwable: Throwable){
            // Any failure, from the injector or from masking, drops only this event without
            // rethrowing, so collection goes on.
            Log.logger.error("Element event masking failed, disregarding the element event", throwable)
            return
        }
    }

    /**
     * Starts element events collection.
     */
    override fun start() {
        if (isStarted) {
            Log.logger.error("Element events collector is already started. Aborting the start operation.")
            throw InvalidOperationException("Element events collector is already started. Aborting the start operation.")
        }
        // onStart runs before the flag is set, so if it throws the collector stays unstarted and
        // start can be called again.
        onStart()
        isStarted = true
    }

    /*
     * Stops element events collection.
     */
    override fun stop() {
        // Only the flag is cleared and nothing undoes onStart, so a later start is accepted again.
        isStarted = false
    }
}
