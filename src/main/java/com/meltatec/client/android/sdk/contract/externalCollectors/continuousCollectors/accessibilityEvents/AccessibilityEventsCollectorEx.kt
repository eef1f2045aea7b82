/*
 * Continuous collector for accessibility events whose data comes from outside the SDK. start calls
 * the subclass's onStart once. Each model passed to onCollectedData gets the cached context ID,
 * the current event ID and the time of receipt, is wrapped as an AccessibilityEventModel, and is
 * queued. A started flag rejects a second start.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.accessibilityEvents

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.accessibility.AccessibilityEventModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import annotations.PublicApi

@PublicApi
abstract class AccessibilityEventsCollectorEx : ContinuousCollectorEx<AccessibilityEventModelEx>() {
    override fun getCollectorID(): CollectorID {
        return CollectorID.AccessibilityEvents;
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.isAccessibilityEvents;
    }

    override fun getFriendlyName(): String {
        return "accessibilityEvents";
    }

    override fun onCollectedData(collectionItem: AccessibilityEventModelEx) {
        val eventId = currentEventId;
        // The timestamp is taken here, when the data arrives, and is not supplied by the caller.
        val collectedItem = AccessibilityEventModel(contextIDCache.get(), eventId, System.currentTimeMillis(), collectionItem.isAccesibility, collectionItem.isTouchExploration);
        addToQueue(collectedItem);
    }

    override fun start() {
        // Calling start twice without a stop in between throws instead of running onStart again.
        if (isStarted()) {
            Log.logger.error("Accessibility events collector is already started. Aborting the start operation.");
            throw InvalidOperationException("Accessibility events collector is already started. Aborting the start operation.");
        }

        // onStart runs before the flag is set, so if onStart throws, setStarted(true) is never
        // reached.
        onStart();
        setStarted(true);
    }

    override fun stop() {
        // Calls no subclass hook and only clears the started flag.
        setStarted(false);
    }
}
