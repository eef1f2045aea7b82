package com.meltatec.client.android.sdk.collection.collectors.context

import com.meltatec.android.commonsdk.backend.CollectionItem
import app.security.RetainedMarker
import org.json.JSONArray

@RetainedMarker
class ContextChangeModel (val contextID: Int, val className: String?, val title: String?, val timestamp: Long) : CollectionItem() {
    /**
     * Returns this object as a JSON array.
     * @return CollectionItem as a JSONArray
     */
    override fun toJSONArray(): JSONArray {
        val jArray =    JSONArray()
        jArray.put(this.contextID)
        jArray.put(this.className)
        jArray.put(title)
        jArray.put(timestamp)
        // constant trailing fields
        jArray.put("")
        jArray.put(-1)

        return jArray
    }
}
