/*
 * Abstract on-demand collector for the application version: a subclass supplies collectedItem, and
 * collectItem wraps its version in an ApplicationVersionModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.appVersion

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationVersionModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

/**
 * Collects the application version.
 */
@RetainedMarker
abstract class ApplicationVersionCollectorEx: OnDemandCollectorEx() {
    override fun collectItem(): ApplicationVersionModel? {
        // Copying the abstract property into a local calls its getter once and gives a stable
        // value for the null check.
        val collectedItem = collectedItem
        // Returns null when the subclass has no version, rather than a model with an empty value.
        return collectedItem?.let{ ApplicationVersionModel(it.version) }
    }

    abstract val collectedItem: ApplicationVersionModelEx?
    /**
     * Gets the ID of this collector type.
     */
    override fun getCollectorID(): CollectorID = CollectorID.ApplicationVersion

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableApplicationVersion

    override fun getFriendlyName(): String = "application_version"
}
