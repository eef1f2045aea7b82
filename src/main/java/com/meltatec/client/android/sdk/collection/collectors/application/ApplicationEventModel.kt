/*
 * Holds one foreground or background transition record and serializes it as a positional JSON
 * array holding the context ID, event ID, timestamp and location ordinal, in that order.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.backend.CollectionItem
import org.json.JSONArray

@RetainedMarker
class ApplicationEventModel(val contextID: Int, val eventID: Long, val timestamp: Long, val applicationLocation: ApplicationLocation) : CollectionItem() {
    override fun toJSONArray(): JSONArray {
        return JSONArray().apply {
            put(contextID)
            put(eventID)
            put(timestamp)
            // The enum ordinal is sent rather than its name, so FOREGROUND becomes 0 and
            // BACKGROUND becomes 1, and reordering ApplicationLocation would change the serialized
            // values.
            put(applicationLocation.ordinal)
        }
    }
}
