/*
 * Builds a LibraryVersionModel on demand from the version name given at construction, reported
 * under the LibraryVersion collector ID and tied to the enableVersionFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.library

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector

@RetainedMarker
internal class LibraryVersionCollector(
    private val versionName: String
) : OnDemandCollector<LibraryVersionModel>() {
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableVersionFeature

    override fun getCollectorID(): CollectorID = CollectorID.LibraryVersion

    override fun getFriendlyName(): String = "version_client"

    /**
     * Each call returns a new model wrapping the same versionName; nothing is read at collection
     * time.
     */
    override fun runCollection(): LibraryVersionModel {
        return LibraryVersionModel(versionName)
    }
}
