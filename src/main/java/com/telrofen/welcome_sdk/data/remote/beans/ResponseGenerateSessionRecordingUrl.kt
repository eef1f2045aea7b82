package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where the session's screen recording is to be uploaded. */
data class ResponseGenerateSessionRecordingUrl(val url: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseGenerateSessionRecordingUrl(JSONObject(body.string()).optString("url"))
    }
}
