/*
 * Holds the collected language string and serializes it through buildStatic under the
 * main-language collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage

import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@Marker4
class MainLanguageModel(val mainLanguage: String) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
            buildStatic(CollectorID.MainLanguage.staticFieldName, mainLanguage)
}
