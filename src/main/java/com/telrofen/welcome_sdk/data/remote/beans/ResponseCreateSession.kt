package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The video call session the server opened, with the token to join it. */
data class ResponseCreateSession(val sessionId: String?, val token: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseCreateSession(it.optString("sessionId").ifEmpty { null }, it.optString("token").ifEmpty { null })
        }
    }
}
