/*
 * Holds one collected fingerprint string and serializes it as a static item, where buildStatic
 * pairs the DeviceFingerprint field name with the value.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.fingerprint

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONArray
import app.security.RetainedMarker

@RetainedMarker
internal class DeviceFingerprintModel(
    val fingerprint: String,
) : StaticCollectionItem() {

    override fun toJSONArray(): JSONArray = buildStatic(CollectorID.DeviceFingerprint.staticFieldName, fingerprint)
}
