/*
 * Collects the default locale on demand as a string and wraps it in a MainLanguageModel, tied by
 * its collector ID and config key to the main-language feature switch.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage

import app.security.Marker4
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.Locale

@Marker4
class MainLanguageCollector(private val locale: Locale):
        OnDemandCollector<MainLanguageModel>() {

    override fun getCollectorID(): CollectorID = CollectorID.MainLanguage

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableMainLanguageFeature

    override fun getFriendlyName(): String = "main_lang"

    override fun runCollection(): MainLanguageModel {
        // The locale is read again on each collection, so a change shows up in the next run.
        val language = locale.getDafault().toString()

        return MainLanguageModel(language)
    }
}
