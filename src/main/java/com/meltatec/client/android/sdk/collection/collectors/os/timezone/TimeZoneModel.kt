/*
 * Holds the offset in minutes and serializes it through buildStatic under the time-zone
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone

import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray

@Marker4
class TimeZoneModel(val timezoneOffset: Int) : StaticCollectionItem() {
    override fun toJSONArray(): JSONArray =
            buildStatic(CollectorID.Timezone.staticFieldName, timezoneOffset)
}
