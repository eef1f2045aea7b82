package com.meltatec.android.commonsdk.backend

import org.json.JSONArray

/**
 * One collected item, sent to the server as a positional JSON array.
 */
abstract class CollectionItem {
    abstract fun toJSONArray(): JSONArray

    /**
     * A missing text is sent as an empty string.
     */
    protected fun clearNull(value: String?): String = value ?: ""
}
