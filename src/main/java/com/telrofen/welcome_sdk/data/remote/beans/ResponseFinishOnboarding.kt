package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to the end of an onboarding session. */
data class ResponseFinishOnboarding(val isSuccess: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseFinishOnboarding(JSONObject(body.string()).optBoolean("success"))
    }
}
