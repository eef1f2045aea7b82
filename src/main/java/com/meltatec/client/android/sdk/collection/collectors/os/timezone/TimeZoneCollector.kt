/*
 * Collects the time zone offset on demand, in whole minutes, and wraps it in a TimeZoneModel. The
 * offset is taken for the current time that the injected utils supply.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone

import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.client.android.sdk.wrappers.TimeZone

@Marker4
class TimeZoneCollector(
        private val timeZone: TimeZone,
        private val utils: Utils): OnDemandCollector<TimeZoneModel>() {

    override fun getCollectorID(): CollectorID = CollectorID.Timezone

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableTimeZoneFeature

    override fun getFriendlyName(): String = "time_zone"

    override fun runCollection(): TimeZoneModel {
        // Dividing by 60 and then by 1000 turns milliseconds into minutes with integer division,
        // e.g. 19800000 gives 330 and -12600000 gives -210.
        val timezoneOffset = timeZone.getOffset(utils.currentTimeMillis()) / 60 / 1000

        return TimeZoneModel(timezoneOffset)
    }
}
