/*
 * Turns a display list that a subclass supplies through collectedItem into the SDK's
 * DisplaysModel, under the Displays collector ID and the displays-collection config key.
 * collectItem reads a truncation length from configuration, replaces each display name with a
 * truncated hash of that length, and copies the dimensions across unchanged; a null collectedItem
 * yields null.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.displays

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplaysModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import com.meltatec.client.android.sdk.di.sdkInjector
import org.json.JSONObject
import app.security.RetainedMarker

@RetainedMarker
abstract class DisplaysCollectorEx: OnDemandCollectorEx() {

    /**
     * The concrete subclass supplies this; when it is null, collectItem returns null.
     */
    abstract val collectedItem: DisplaysModelEx?

    override fun getCollectorID(): CollectorID {
        return CollectorID.Displays
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableDisplaysCollection
    }

    override fun getFriendlyName(): String {
        return "displays"
    }

    override fun collectItem(): DisplaysModel? {
        // collect the item from the Ex interface and replace the name with its truncated hash
        val configurationRepository = getCommonInjector().provideConfigurationRepository()
        val hashService = sdkInjector.provideHashService()
        // This is read on each collectItem call, so every display name in one result is cut to the
        // same length.
        val nameHashLength = configurationRepository.getInt("displaysNameTruncationLength")
        // The return inside run exits collectItem itself, so only a null collectedItem reaches the
        // final return null.
        collectedItem?.run {
            return DisplaysModel(
                displays.map {
                    val name = hashService.getTruncatedHash(it.name, nameHashLength)
                    val displayObject = JSONObject()
                    displayObject.put("width", it.width)
                    displayObject.put("height", it.height)
                    displayObject.put("xdpi", it.xdpi)
                    displayObject.put("ydpi", it.ydpi)
                    displayObject.put("name",name)
                    displayObject.put("isCaptured", "null")
                    // The result holds one DisplayModel per display in input order; an empty
                    // displays list gives an empty model rather than null.
                    DisplaysModel.DisplayModel(it.width, it.height, it.xdpi, it.ydpi, name)
                }.toMutableList()
            )
        }
        return null
    }

}
