package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Whether the server has finished processing the session. */
data class ResponseFinished(val isCompleted: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseFinished(JSONObject(body.string()).optBoolean("completed"))
    }
}
