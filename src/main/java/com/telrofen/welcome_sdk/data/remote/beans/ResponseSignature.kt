package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's signature for the session's events. */
data class ResponseSignature(val signature: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseSignature(JSONObject(body.string()).optString("signature"))
    }
}
