package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a face login: whether the face was recognised, and whose it is. */
data class ResponseFaceLogin(val isSuccess: Boolean, val customerUUID: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseFaceLogin(it.optBoolean("success"), it.optString("customerUUID").ifEmpty { null })
        }
    }
}
