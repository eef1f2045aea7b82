/*
 * Holds a single MUID string and serialises it through buildStatic under the MUID collector's
 * static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.muid

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem

@RetainedMarker
class MuidModel(val muid: String) : StaticCollectionItem() {
    override fun toJSONArray() = buildStatic(CollectorID.MUID.staticFieldName, muid)

}
