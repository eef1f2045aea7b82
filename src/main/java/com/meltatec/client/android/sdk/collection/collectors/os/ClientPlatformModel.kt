/*
 * Wraps the combined manufacturer and model string and serializes it as one static field named by
 * the ClientPlatform collector ID.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
internal class ClientPlatformModel(
    val platform: String
) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        return buildStatic(CollectorID.ClientPlatform.staticFieldName, platform)
    }
}
