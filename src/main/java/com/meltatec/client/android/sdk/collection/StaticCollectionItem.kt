package com.meltatec.client.android.sdk.collection

import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

/**
 * An item collected once per session, sent as a [field name, value] pair.
 */
abstract class StaticCollectionItem : CollectionItem() {
    protected fun buildStatic(fieldName: String, value: Any?): JSONArray = JSONArray().put(fieldName).put(value)
}
