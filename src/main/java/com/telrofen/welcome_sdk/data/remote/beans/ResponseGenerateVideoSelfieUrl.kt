package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where the video selfie is to be uploaded. */
data class ResponseGenerateVideoSelfieUrl(val url: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseGenerateVideoSelfieUrl(JSONObject(body.string()).optString("url"))
    }
}
