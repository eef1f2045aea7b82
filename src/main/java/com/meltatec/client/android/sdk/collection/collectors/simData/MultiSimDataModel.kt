/*
 * Holds a SIM type and a list of per-SIM data, and serializes them as a two-element array under
 * the SimExtData field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
class MultiSimDataModel(val simType: SimType, val simDataList: List<SimDataModel> = ArrayList()) :
    StaticCollectionItem() {

    /**
     * Each SIM's own array is nested in list order, so the default empty list gives [].
     */
    internal fun dataListToJsonArray():JSONArray{
        val json = JSONArray()
        for (sim in simDataList){
            json.put(sim.toJSONArray())
        }
        return json
    }

    override fun toJSONArray(): JSONArray {
        // Index 0 holds the type's value and index 1 holds the nested list, giving [type, [[sim1],
        // [sim2]]] for two SIMs.
        val json = JSONArray()
        json.put(simType.value)
        json.put(dataListToJsonArray())

        return buildStatic(CollectorID.SimExtData.staticFieldName, json)
    }
}
