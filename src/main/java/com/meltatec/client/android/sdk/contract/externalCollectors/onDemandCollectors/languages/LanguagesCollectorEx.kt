/*
 * Converts a LanguagesModelEx from a subclass into the SDK's LanguageModel. The other overrides
 * return the fixed friendly name, CollectorID and ConfigKeys entry for this collector.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.languages

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.os.language.LanguageModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx

@RetainedMarker
abstract class LanguagesCollectorEx : OnDemandCollectorEx() {

    /**
     * The collectedItem getter is read once per call. A null item gives null; otherwise the
     * languages list is wrapped unchanged in a LanguageModel.
     */
    override fun collectItem(): LanguageModel? = collectedItem?.run { LanguageModel(languages) }

    override fun getFriendlyName(): String = "languages"
    override fun getCollectorID(): CollectorID = CollectorID.Language
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableLanguagesFeature

    /**
     * Implemented by the subclass; returning null makes collectItem return null.
     */
    abstract val collectedItem: LanguagesModelEx?
}
