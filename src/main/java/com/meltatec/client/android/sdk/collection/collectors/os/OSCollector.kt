/*
 * Collects the OS version from BuildInfo on demand and wraps it in an OSModel, under the OS
 * collector ID and the enableOSVersionFeature config key.
 */
package com.meltatec.client.android.sdk.collection.collectors.os

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

@RetainedMarker
internal class OSCollector(
    private val buildInfo: BuildInfo
) : OnDemandCollector<OSModel>() {
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableOSVersionFeature

    override fun getCollectorID(): CollectorID = CollectorID.OS

    override fun getFriendlyName(): String = "os"

    /**
     * The version is read from buildInfo on every call rather than captured at construction.
     */
    override fun runCollection(): OSModel {
        return OSModel(buildInfo.version)
    }
}
