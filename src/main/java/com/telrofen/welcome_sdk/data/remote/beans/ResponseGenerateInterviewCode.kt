package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The code the video conference's interviewer gives to join the interview. */
data class ResponseGenerateInterviewCode(val code: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseGenerateInterviewCode(JSONObject(body.string()).optString("code"))
    }
}
