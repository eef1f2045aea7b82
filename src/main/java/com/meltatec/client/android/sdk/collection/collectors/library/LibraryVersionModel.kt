/*
 * Holds the library version string and serializes it as a single static field named by the
 * LibraryVersion collector ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
internal class LibraryVersionModel(
    val libraryVersion: String
) : StaticCollectionItem() {
    /**
     * Always LibraryVersion, the same ID whose field name toJSONArray uses.
     */
    val collectorID: CollectorID
        get() = CollectorID.LibraryVersion

    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.LibraryVersion.staticFieldName, libraryVersion)
    }
}
