/*
 * Abstract continuous collector for Wi-Fi details: a subclass hands each WifiInfoModelEx to
 * onCollectedData, which swaps the SSID for a truncated hash and queues a WifiInfoModel stamped
 * with the cached context ID, the current event ID and the current time. start refuses a second
 * start, runs onStart, then sets isStarted; stop only clears that flag.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.wifiInfo

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.wifi.WifiInfoModel
import com.meltatec.client.android.sdk.contract.externalCollectors.ContinuousCollectorEx
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.di.sdkInjector

@RetainedMarker
abstract class WifiInfoCollectorEx: ContinuousCollectorEx<WifiInfoModelEx>() {
    override fun getCollectorID(): CollectorID = CollectorID.WifiInfo

    override fun onCollectedData(collectionItem: WifiInfoModelEx) {
        val configurationRepository = getCommonInjector().provideConfigurationRepository()

        val hashService = sdkInjector.provideHashService()
        // Reads the event ID once so the queued model uses the value current when this item
        // arrived.
        val currentEventId = this.currentEventId
        // A null SSID is hashed as an empty string, and the truncation length comes from the
        // "ssidTruncationLength" configuration key.
        val truncatedHash = hashService.getTruncatedHash(
            collectionItem.ssid ?: "", configurationRepository.getInt("ssidTruncationLength"))
        addToQueue(
            WifiInfoModel(
                contextID = this.contextIDCache.get(),
                eventID = currentEventId,
                collectionTime = System.currentTimeMillis(),
                ssid = truncatedHash,
                bssid = collectionItem.bssid,
                ip = collectionItem.ip))
    }

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isWifiInfoEvents
    override fun getFriendlyName(): String = "wifiInfo"

    /**
     * Starts the collector.
     */
    override fun start() {
        // A second start logs and then throws InvalidOperationException instead of running onStart
        // again.
        if (this.isStarted) {
            Log.logger.error(
                "Wifi Info collector is already started. " +
                    "Aborting the start operation.")
            throw InvalidOperationException(
                "Wifi Info collector is already " +
                    "started. Aborting the start operation.")
        }

        this.onStart()
        // The flag is set only after onStart returns, so if onStart throws, start can be called
        // again.
        this.isStarted = true
    }

    /**
     * Stops the collector.
     */
    override fun stop() {
        // No teardown hook runs here; clearing the flag is what lets start succeed again.
        this.isStarted = false
    }
}
