package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The questions the video selfie asks, each read by [ResponseVideoSelfieQuestion.fromJson]. */
class ResponseVideoSelfieQuestions(val questions: List<ResponseVideoSelfieQuestion>) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).optJSONArray("questions").let { array ->
            ResponseVideoSelfieQuestions((0 until (array?.length() ?: 0)).map { ResponseVideoSelfieQuestion.fromJson(array!!.getJSONObject(it)) })
        }
    }
}
