package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's antifraud verdict on the session. */
data class ResponseAntifraud(val isSuccess: Boolean, val result: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseAntifraud(it.optBoolean("success"), it.optString("result").ifEmpty { null })
        }
    }
}
