package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where a document to sign can be uploaded. */
data class ResponseUploadUrl(val url: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseUploadUrl(JSONObject(body.string()).getString("url"))
    }
}
