/*
 * Bridges a KeyboardsModelEx from a subclass to the SDK's KeyboardModel. The other overrides
 * return the fixed name, ID and config key that tag this collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.keyboards

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.os.keyboard.KeyboardModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class KeyboardsCollectorEx : OnDemandCollectorEx() {

    /**
     * The collectedItem getter is read once. Null means nothing is reported; otherwise the
     * keyboards list is wrapped in a KeyboardModel.
     */
    override fun collectItem(): KeyboardModel? = collectedItem?.run { KeyboardModel(keyboards) }

    override fun getFriendlyName(): String = "keyboards"
    override fun getCollectorID(): CollectorID = CollectorID.Keyboards
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableKeyboardsFeature

    /**
     * Supplied by the subclass; null here makes collectItem return null.
     */
    abstract val collectedItem: KeyboardsModelEx?
}
