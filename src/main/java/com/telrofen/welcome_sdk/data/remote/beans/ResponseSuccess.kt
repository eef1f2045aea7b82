package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a step that only reports whether it was taken. */
data class ResponseSuccess(val isSuccess: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseSuccess(JSONObject(body.string()).optBoolean("success"))
    }
}
