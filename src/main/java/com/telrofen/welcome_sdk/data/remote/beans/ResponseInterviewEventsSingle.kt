package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The id under which the server stored an interview event. */
data class ResponseInterviewEventsSingle(val id: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseInterviewEventsSingle(JSONObject(body.string()).optString("id"))
    }
}
