/*
 * Lets a subclass supply local IP addresses as a LocalIPModelEx, which collectItem converts into
 * the SDK's LocalIPModel. The remaining overrides return fixed identifiers for this collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.ip

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.ip.LocalIPModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class LocalIPCollectorEx : OnDemandCollectorEx() {

    /**
     * A null collectedItem yields null. Otherwise ipList goes unchanged to LocalIPModel, so an
     * empty list still produces a model.
     */
    override fun collectItem(): LocalIPModel? =
            collectedItem?.run { LocalIPModel(ipList) }

    override fun getFriendlyName(): String = "l_ips"
    override fun getCollectorID(): CollectorID = CollectorID.LocalIP
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableLocalIPAddressFeature

    abstract val collectedItem: LocalIPModelEx?
}
