package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The session the server opens for a face authentication with a service. */
data class ResponseInitFaceAuth(val token: String?, val interviewId: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseInitFaceAuth(it.optString("token").ifEmpty { null }, it.optString("interviewId").ifEmpty { null })
        }
    }
}
