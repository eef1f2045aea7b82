package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.rootedInfo

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.jailbreak.JailbreakModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

/**
 * Collects whether the device is rooted or not. Creates a [JailbreakModel] out of a [JailbreakModelEx].
 */
@RetainedMarker
abstract class JailbreakCollectorEx : OnDemandCollectorEx() {

    override fun getCollectorID(): CollectorID = CollectorID.Jailbreak

    override fun getFriendlyName(): String = "rooted_info"

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableJailbreakCollection

    /**
     * A function that returns collected item or null.
     * @see [OnDemandCollectorEx.collectItem]
     */
    internal override fun collectItem(): JailbreakModel? {
        // A null collectedItem yields null, so no rooted info is reported for this call.
        return collectedItem?.let {
            // Arguments go by position: isRooted, applications, paths, permissions. The two
            // Booleans share a type, as do the two Lists, so swapping either pair still compiles
            // but misplaces the data.
            JailbreakModel(
                it.isRooted, it.applications, it.paths, it.permissions
            )
        }
    }

    /**
     * The collected data, or null if there is none.
     * Returns an instance of [JailbreakModelEx] which contains the data used to tell whether a device is rooted or not.
     */
    abstract val collectedItem: JailbreakModelEx?
}
