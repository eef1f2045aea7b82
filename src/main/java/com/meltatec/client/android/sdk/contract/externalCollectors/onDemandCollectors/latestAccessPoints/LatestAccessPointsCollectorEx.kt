/*
 * Converts an access point list supplied by a subclass into the SDK's internal wifi model. A
 * subclass implements getCollectedItem. collectItem calls it, turns each AccessPointModelEx into a
 * JSONObject, and wraps the list in LatestAccessPointsModel. The fixed overrides bind the result
 * to the LatestAccessPoints ID, its enable key and a friendly name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.wifi.LatestAccessPointsModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker
import org.json.JSONException
import org.json.JSONObject

@RetainedMarker
abstract class LatestAccessPointsCollectorEx : OnDemandCollectorEx() {

    abstract fun getCollectedItem(): LatestAccessPointsModelEx?

    @Throws(JSONException::class)
    override fun collectItem(): LatestAccessPointsModel? {
        // A null item gives null. An empty list still gives a model holding an empty list.
        return getCollectedItem()?.accessPointsList?.map { accessPoint ->
            val jsonObject = JSONObject()
            // JSONObject.put returns the same object, so the last put is the lambda's result.
            jsonObject.put("level", accessPoint.level)
            jsonObject.put("ssid", accessPoint.ssid)
            jsonObject.put("bssid", accessPoint.bssid)
        }?.toMutableList()?.let { jsonObjectList ->
            LatestAccessPointsModel(jsonObjectList)
        }
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.LatestAccessPoints
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableLatestAccessPointsCollection
    }

    override fun getFriendlyName(): String {
        return "latest_access_points"
    }

}
