package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Whether the flows were attached to the session. */
data class ResponseAttachFlow(val isSuccess: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseAttachFlow(JSONObject(body.string()).optBoolean("success"))
    }
}
