package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The interviewer who takes the session's video call. */
data class ResponseGetInterviewerInfo(val name: String?, val imageUrl: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseGetInterviewerInfo(it.optString("name").ifEmpty { null }, it.optString("imageUrl").ifEmpty { null })
        }
    }
}
