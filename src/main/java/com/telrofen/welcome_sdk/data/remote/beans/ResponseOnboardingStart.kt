package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to an onboarding start or resume: the session token and the user's reference. */
class ResponseOnboardingStart(val token: String?, val userRefId: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseOnboardingStart(it.optString("token").ifEmpty { null }, it.optString("userRefId").ifEmpty { null })
        }
    }
}
