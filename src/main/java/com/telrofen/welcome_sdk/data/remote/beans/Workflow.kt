package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A workflow the server offers an app in a country. */
data class Workflow(val id: String?, val name: String?) {
    companion object {
        @JvmStatic
        fun fromResponse(body: ResponseBody): List<Workflow> = JSONObject(body.string()).optJSONArray("workflows").let { array ->
            List(array?.length() ?: 0) {
                array!!.getJSONObject(it).let { json -> Workflow(json.optString("id").ifEmpty { null }, json.optString("name").ifEmpty { null }) }
            }
        }
    }
}
