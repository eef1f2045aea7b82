/*
 * Produces a SourceModel on demand from the source string supplied at construction, reported under
 * the DeviceSource collector ID and tied to the enableSourceFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector

@RetainedMarker
internal class SourceCollector(
    val source: String
) : OnDemandCollector<SourceModel>() {
    override fun getCollectorID(): CollectorID {
        return CollectorID.DeviceSource
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableSourceFeature
    }

    override fun getFriendlyName(): String {
        return "device_source"
    }

    /**
     * No lookup happens here: every call wraps the constructor's source value unchanged.
     */
    override fun runCollection(): SourceModel {
        return SourceModel(source)
    }
}
