/*
 * Lets a subclass supply the device's main language through getCollectedItem. collectItem converts
 * it into the SDK's MainLanguageModel. The remaining overrides bind the collector to the
 * MainLanguage ID, its feature key and the "main_lang" name.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.mainLanguage

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage.MainLanguageModel
import com.meltatec.client.android.sdk.contract.externalCollectors.OnDemandCollectorEx
import app.security.RetainedMarker

@RetainedMarker
abstract class MainLanguageCollectorEx : OnDemandCollectorEx() {

    abstract fun getCollectedItem(): MainLanguageModelEx?

    override fun collectItem(): MainLanguageModel? {
        // Returns null whenever the subclass returns null. Otherwise the string is wrapped as
        // given, without checks.
        return getCollectedItem()?.mainLanguage?.let {
            MainLanguageModel(it)
        }
    }

    override fun getCollectorID(): CollectorID {
        return CollectorID.MainLanguage
    }

    override fun getConfigKey(): ConfigKeys {
        return ConfigKeys.enableMainLanguageFeature
    }

    override fun getFriendlyName(): String {
        return "main_lang"
    }

}
