/*
 * Adapts a time zone value supplied by a subclass into the SDK's internal model: collectItem
 * copies the offset from collectedItem into a TimeZoneModel, under the Timezone collector ID and
 * the enableTimeZoneFeature config key.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.timeZone

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

import markers.Marker

@Marker
abstract class TimeZoneCollectorEx : OnDemandCollectorEx() {

    abstract val collectedItem: TimeZoneModelEx?

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableTimeZoneFeature
    }

    override fun getFriendlyName(): String {
        return "time_zone"
    }

    internal override fun collectItem(): TimeZoneModel? {
        // Read once into a local so the null check can smart-cast it. If the subclass returns
        // null, the collector yields null.
        val item = collectedItem
        if (item != null) {
            return TimeZoneModel(item.timezoneOffset)
        }
        return null
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.Timezone
    }
}
