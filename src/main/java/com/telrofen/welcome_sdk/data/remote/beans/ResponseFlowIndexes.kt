package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The indexes of the flows that can be attached to the session. */
data class ResponseFlowIndexes(val indexes: List<String>) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).optJSONArray("indexes").let { array ->
            ResponseFlowIndexes(List(array?.length() ?: 0) { array!!.getString(it) })
        }
    }
}
