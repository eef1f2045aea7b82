/*
 * Holds a list of strings as a static collection item and serializes the whole list as one JSON
 * value.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.language

import markers.ClassMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@ClassMarker
class LanguageModel(val languagesList: List<String>) : StaticCollectionItem() {

    /**
     * The list becomes one JSON array, passed to buildStatic under the Language static field name;
     * an empty list gives an empty array.
     */
    override fun toJSONArray(): JSONArray =
        buildStatic(CollectorID.Language.getStaticFieldName(), JSONArray(languagesList))
}
