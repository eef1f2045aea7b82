/*
 * Holds root-check results and turns them into a JSON array, which buildStatic wraps under the
 * Jailbreak collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.jailbreak

import annotations.KeepClass
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@KeepClass
class JailbreakModel (
    private val isRooted: Boolean,
    val applications: List<String>,
    val paths: List<String>,
    private val permissions: Boolean
): StaticCollectionItem() {
    override fun toJSONArray(): JSONArray {
        val jsonArray = JSONArray()

        // Entries carry no keys, so their meaning rests on this order: root flag, applications,
        // paths, permissions flag.
        jsonArray.put(isRooted)
        jsonArray.put(JSONArray(applications))
        jsonArray.put(JSONArray(paths))
        jsonArray.put(permissions)

        return buildStatic(CollectorID.Jailbreak.staticFieldName, jsonArray)
    }

}
