/*
 * Turns a server response body into the ordered list of flow modules, with typed settings only for
 * keys that name a known module. dispatchDisplayHint then reads the company name from the first
 * FINISH_GPT module.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules
import okhttp3.ResponseBody
import org.json.JSONObject

/** The session's flow as the server configured it: each module's key and settings, in order. */
class ResponseFlowConfiguration(val modules: List<FlowModule>) {
    class FlowModule(val moduleKey: String, val configuration: ModuleConfiguration?)

    companion object : ResponseMapper {
        /**
         * A missing "modules" array gives a list of size zero, so the array is never dereferenced
         * when it is null.
         */
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).optJSONArray("modules").let { array ->
            ResponseFlowConfiguration(List(array?.length() ?: 0) {
                val json = array!!.getJSONObject(it)
                val key = json.optString("key")
                // Keys must equal a Modules name exactly; an unknown key keeps its module with a
                // null configuration, and a missing "configuration" object is parsed as empty.
                FlowModule(key, Modules.values().firstOrNull { module -> module.name == key }?.let { module ->
                    ModuleConfiguration.fromModuleKey(module, json.optJSONObject("configuration") ?: JSONObject())
                })
            })
        }
    }
}

fun dispatchDisplayHint(configuration: ResponseFlowConfiguration): String? {
    // Without a FINISH_GPT entry the result is null; with several, the first one wins.
    val finishGPTModule = configuration.modules.firstOrNull { it.moduleKey == Modules.FINISH_GPT.name }
        ?: return null
    return (finishGPTModule.configuration as ModuleConfiguration.FinishGPTConfiguration).finishgptCompanyName
}
