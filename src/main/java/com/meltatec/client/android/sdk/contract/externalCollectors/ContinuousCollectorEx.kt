/*
 * Base class for continuous collectors supplied from outside the SDK that produce CollectionItem
 * values; it reports itself as external and has no config key unless a subclass overrides it.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors

import com.meltatec.android.commonsdk.backend.CollectionItem
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import annotations.PublicApi

@PublicApi
abstract class ContinuousCollectorEx<TModel> : ContinuousCollector<CollectionItem>() {
    /**
     * Subclasses that have a real setting override this, as AccessibilityEventsCollectorEx does.
     */
    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.none;
    }

    override fun getIExternalCollector(): Boolean {
        return true;
    }

    abstract fun onCollectedData(item: TModel);
    abstract fun onStart();
}
