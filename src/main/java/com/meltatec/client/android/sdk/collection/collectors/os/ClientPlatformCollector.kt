/*
 * Reports one platform string combining BuildInfo's manufacturer and model, collected on demand
 * under the ClientPlatform ID and the enablePlatformFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

@RetainedMarker
internal class ClientPlatformCollector(
    private val buildInfo: BuildInfo
) : OnDemandCollector<ClientPlatformModel>() {
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enablePlatformFeature

    override fun getCollectorID(): CollectorID = CollectorID.ClientPlatform

    override fun getFriendlyName(): String = "client_platform"

    override fun runCollection(): ClientPlatformModel {
        val manufacturer = buildInfo.manufacturer
        val model = buildInfo.model
        // Prefix the manufacturer only when the model name does not already start with it
        var platform = if (model.startsWith(manufacturer)) model else "$manufacturer $model"
        return ClientPlatformModel(platform)
    }
}
