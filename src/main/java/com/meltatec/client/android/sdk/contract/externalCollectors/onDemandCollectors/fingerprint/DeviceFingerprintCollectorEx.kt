/*
 * Lets a subclass supply a device fingerprint through collectedItem and wraps it in the SDK's
 * DeviceFingerprintModel under the DeviceFingerprint collector ID, gated by the fingerprint
 * feature config key. The string is passed on unchanged, with no hashing or truncation.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.fingerprint

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.device.fingerprint.DeviceFingerprintModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker

@RetainedMarker
abstract class DeviceFingerprintCollectorEx: OnDemandCollectorEx() {
    abstract val collectedItem: DeviceFingerprintModelEx?

    override fun getCollectorID(): CollectorID {
        return CollectorID.DeviceFingerprint
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableDeviceFingerprintFeature
    }

    override fun getFriendlyName(): String {
        return "device_fingerprint"
    }

    override fun collectItem(): DeviceFingerprintModel? {
        // A null collectedItem makes collectItem return null instead of a model holding an empty
        // fingerprint.
        collectedItem?.run {
            return DeviceFingerprintModel(fingerprint)
        }
        return null
    }
}
