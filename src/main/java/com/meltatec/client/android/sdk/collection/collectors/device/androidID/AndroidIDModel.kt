/*
 * Wraps one Android ID string as a static collection item so it can be serialized to JSON.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.androidID

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

class AndroidIDModel(val androidID: String) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        // The key comes from the AndroidID collector's static field name, not from a literal
        // string.
        return buildStatic(CollectorID.AndroidID.getStaticFieldName(), androidID)
    }
}
