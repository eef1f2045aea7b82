/*
 * Turns the application name and package name that a host-app subclass supplies into the SDK's
 * ApplicationNameModel. It identifies the collector to its base class through a fixed friendly
 * name, config key and collector ID.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.applicationName

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationNameModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class ApplicationNameCollectorEx : OnDemandCollectorEx() {
    override fun getFriendlyName(): String = "application_name"
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableApplicationNameFeature
    override fun getCollectorID(): CollectorID = CollectorID.ApplicationName
    override fun collectItem(): ApplicationNameModel? {
        // The property is copied into a local once, so the null check and both field reads see the
        // same value. A null value yields no model.
        val collectedItem = this.collectedItem
        return if(collectedItem != null){
            ApplicationNameModel(collectedItem.applicationName,collectedItem.packageName)
        } else null
    }

    abstract val collectedItem: ApplicationNameModelEx?
}
