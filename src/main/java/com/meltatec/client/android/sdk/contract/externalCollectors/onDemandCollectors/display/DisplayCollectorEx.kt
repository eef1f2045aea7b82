/*
 * Lets a host app supply screen size and density through the abstract collectedItem. collectItem
 * maps it into the internal DisplayModel, fills in the field the host model lacks, and returns
 * null when the host returns null.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.display

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@SuppressWarnings("kotlin:S1176","unused", "kotlin:S2306")
@RetainedMarker
public abstract class DisplayCollectorEx : OnDemandCollectorEx() {
    override fun getFriendlyName(): String = "display"

    abstract val collectedItem: DisplayModelEx?

    internal override fun collectItem(): DisplayModel? {
        // Copied to a local so the null check and all four field reads use one instance, even if
        // the getter builds a new value on each access.
        val collected = collectedItem
        // Colour depth is always -1 because DisplayModelEx has none; width, height and both dpi
        // values are copied as given.
        return if (collected == null) null else
            DisplayModel(
                colorDepth = -1,
                width = collected.width,
                height = collected.height,
                xdpi = collected.xdpi,
                ydpi = collected.ydpi
            )
    }

    override fun getCollectorID(): CollectorID = CollectorID.Display

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDisplayFeature
}
