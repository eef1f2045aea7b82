package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a face check against the interview's face. */
data class ResponseVerifyFace(val isMatch: Boolean, val confidence: Double) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseVerifyFace(it.optBoolean("match"), it.optDouble("confidence", 0.0))
        }
    }
}
