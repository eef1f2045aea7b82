/*
 * Holds one device model string and serialises it as a static item under the DeviceModel
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.StaticCollectionItem

@RetainedMarker
class DeviceModelModel(val model: String) : StaticCollectionItem() {

    override fun toJSONArray() =
            buildStatic(CollectorID.DeviceModel.staticFieldName, model)

}
