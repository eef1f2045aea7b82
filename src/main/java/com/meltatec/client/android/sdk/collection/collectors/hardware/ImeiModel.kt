/*
 * Holds a possibly null IMEI string as a static collection item.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
class ImeiModel(val imei: String?) : StaticCollectionItem() {

    /**
     * Keyed by the Imei collector's static field name; a null imei is passed through.
     */
    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.Imei.staticFieldName, imei)
    }
}
