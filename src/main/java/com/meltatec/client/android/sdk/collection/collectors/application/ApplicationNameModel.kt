/*
 * Carries an application's display name and package name as a static collection item. It
 * serializes them as a two-element array wrapped under the ApplicationName static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.application

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@RetainedMarker
class ApplicationNameModel internal constructor(val applicationName: String, val packageName: String) : StaticCollectionItem() {
    public override fun toJSONArray(): JSONArray {
        val jsonArray = JSONArray().also { jsonArray ->
            jsonArray.put(clearNull(applicationName))
            jsonArray.put(clearNull(packageName))
        }
        // The pair is wrapped with the ApplicationName static field name before it is returned.
        return buildStatic(CollectorID.ApplicationName.staticFieldName, jsonArray)
    }
}
