/*
 * Base class for on-demand collectors supplied from outside the SDK. runCollection forwards
 * directly to collectItem, so the subclass supplies the StaticCollectionItem or null, and any
 * JSONException passes through unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors

import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.collection.StaticCollectionItem
import org.json.JSONException
import annotations.PublicApi

@PublicApi
abstract class OnDemandCollectorEx : OnDemandCollector<StaticCollectionItem>() {
    override fun getIExternalCollector(): Boolean {
        return true;
    }

    @Throws(JSONException::class)
    override fun runCollection(): StaticCollectionItem? {
        return collectItem();
    }

    @Throws(JSONException::class)
    internal abstract fun collectItem(): StaticCollectionItem?
}
