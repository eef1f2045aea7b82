package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The flows the server holds for a customer. */
data class ResponseFetchAllFlows(val flows: List<Flow>) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).optJSONArray("flows").let { array ->
            ResponseFetchAllFlows(List(array?.length() ?: 0) { Flow.fromJson(array!!.getJSONObject(it)) })
        }
    }
}
