/*
 * Lets a subclass report emulator status through collectedItem and converts it into the SDK's
 * EmulatorModel under the Emulator collector ID, gated by the emulator detector config key. The
 * flag passes through unchanged.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.emulator

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.emulator.EmulatorModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker

@RetainedMarker
abstract class EmulatorCollectorEx: OnDemandCollectorEx() {
    abstract val collectedItem: EmulatorModelEx?

    override fun getCollectorID(): CollectorID {
        return CollectorID.Emulator
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableEmulatorDetectorFeature
    }

    override fun getFriendlyName(): String {
        return  "is_emulator"
    }

    override fun collectItem(): EmulatorModel? {
        // A null collectedItem yields null, not a model with isEmulator set to false.
        collectedItem?.run {
            return EmulatorModel(isEmulator)
        }
        return null
    }
}
