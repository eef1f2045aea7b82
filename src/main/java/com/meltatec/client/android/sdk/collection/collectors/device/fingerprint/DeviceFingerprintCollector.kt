/*
 * Supplies the device build fingerprint on request. runCollection reads the value from the
 * BuildInfo wrapper and wraps it in a DeviceFingerprintModel. The collector ID, config key and
 * friendly name identify this collector to its OnDemandCollector base.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.fingerprint

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import app.security.RetainedMarker

/**
 * Collects and returns the build's fingerprint.
 * @param buildInfo Utility wrapper for looking up Build info.
 */
@RetainedMarker
internal class DeviceFingerprintCollector(
    private val buildInfo: BuildInfo,
) : OnDemandCollector<DeviceFingerprintModel>() {

    override fun getCollectorID() = CollectorID.DeviceFingerprint

    /**
     * Names the feature flag that gates this collector; each device collector returns its own key.
     */
    override fun getConfigKey() = ConfigKeys.enableDeviceFingerprintFeature

    override fun getFriendlyName() = "device_fingerprint"

    /**
     * Reads the wrapper on every call, so this class caches nothing; whatever string BuildInfo
     * returns is passed through unchanged.
     */
    override fun runCollection() = DeviceFingerprintModel(
        fingerprint = buildInfo.fingerprint,
    )
}
