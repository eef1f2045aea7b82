package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's comparison of an ID shown in the video selfie with the session's ID. */
data class ResponseCompareId(val isMatch: Boolean, val similarity: Double) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseCompareId(it.optBoolean("match"), it.optDouble("similarity", 0.0))
        }
    }
}
