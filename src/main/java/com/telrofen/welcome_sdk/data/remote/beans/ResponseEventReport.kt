package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where the server keeps the uploaded event report. */
data class ResponseEventReport(val url: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseEventReport(JSONObject(body.string()).optString("url").ifEmpty { null })
    }
}
