/*
 * Turns a list of sensor names into a JSONArray of strings, which buildStatic labels with the
 * SensorList static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
class SensorListModel(val sensorList: List<String>) : StaticCollectionItem() {

    public override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.SensorList.staticFieldName, JSONArray(sensorList))
    }
}
