package com.meltatec.client.android.sdk.collection.collectors.simData

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

/**
 * One SIM. Sent on its own as the SimData static field, or, with isStaticField false, as a plain
 * array inside MultiSimDataModel.
 */
class SimDataModel(
    val carrierName: String?,
    val isoCountryCode: String?,
    val mobileCountryCode: Int,
    val mobileNetworkCode: Int,
    val isStaticField: Boolean = true
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        val json = JSONArray().put(clearNull(carrierName)).put(clearNull(isoCountryCode))
            .put(mobileCountryCode).put(mobileNetworkCode)
        return if (isStaticField) buildStatic(CollectorID.SimData.staticFieldName, json) else json
    }
}
