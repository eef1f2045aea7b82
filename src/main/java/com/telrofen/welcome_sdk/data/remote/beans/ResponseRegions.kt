package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The regions the server serves. */
data class ResponseRegions(val regions: List<String>) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).optJSONArray("regions").let { array ->
            ResponseRegions(List(array?.length() ?: 0) { array!!.getString(it) })
        }
    }
}
