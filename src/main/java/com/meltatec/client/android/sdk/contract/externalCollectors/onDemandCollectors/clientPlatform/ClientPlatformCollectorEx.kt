/*
 * Copies the platform string that a host-app subclass supplies into the SDK's ClientPlatformModel.
 * The collector registers under a fixed friendly name, config key and collector ID.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.clientPlatform

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.os.ClientPlatformModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class ClientPlatformCollectorEx : OnDemandCollectorEx() {
    override fun getFriendlyName(): String = "client_platform"
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enablePlatformFeature
    override fun getCollectorID(): CollectorID = CollectorID.ClientPlatform

    /**
     * This method is internal, so only code in this module can call it. The property is read once
     * into a local so the when can smart-cast it, and a null value produces null.
     */
    internal override fun collectItem(): ClientPlatformModel? {
        val collectedItem = this.collectedItem
        return when (collectedItem) {
            null -> null
            else -> ClientPlatformModel(
                platform = collectedItem.platform)
        }
    }

    abstract val collectedItem: ClientPlatformModelEx?
}
