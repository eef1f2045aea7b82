package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a geolocation upload. */
class ResponseGeolocation(private val serverResponse: String) {
    fun getServerResponse(): String = serverResponse

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseGeolocation(JSONObject(body.string()).optString("location"))
    }
}
