/*
 * Builds a BatteryStatusModel from the battery reading that a subclass exposes through
 * collectedItem, each time collectItem is called. The result adds the cached context id, the
 * current event id and the current time in milliseconds to the reading's charge level, charging
 * flag and power source.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.batteryStatus

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.hardware.BatteryStatusModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class BatteryStatusCollectorEx : OnDemandCollectorEx() {

    /**
     * Null means no reading is available, and collectItem then returns null instead of a model.
     */
    abstract val collectedItem: BatteryStatusModelEx?

    override fun getCollectorID(): CollectorID = CollectorID.BatteryStatus

    override fun getConfigKey(): ConfigKeys = ConfigKeys.isBatteryStatusEvents

    override fun getFriendlyName(): String = "battery_status"

    override fun collectItem(): BatteryStatusModel? {
        // The property is read once, so the model is built from a single snapshot even if the
        // getter returns something else on a later call.
        return collectedItem?.let {
            // The event id is taken before the context id
            val currentEventId = this.currentEventId
            BatteryStatusModel(
                contextIDCache.get(),
                currentEventId,
                System.currentTimeMillis(),
                it.chargeLevel,
                it.isCharging,
                it.powerSource
            )
        }
    }

}
