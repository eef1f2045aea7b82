package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where an external screenshot is to be uploaded. */
data class ResponseExternalScreenGenerateUploadUrl(val url: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseExternalScreenGenerateUploadUrl(JSONObject(body.string()).optString("url"))
    }
}
