package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to the government validation of the session's ID. */
data class ResponseGovernmentValidation(val isValid: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseGovernmentValidation(JSONObject(body.string()).optBoolean("valid"))
    }
}
