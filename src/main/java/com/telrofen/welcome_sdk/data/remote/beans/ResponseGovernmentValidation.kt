package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The server's answer to the government validation of the session's ID; its status code is 0 when the identity
 * was verified, 1 when it was not, and names the failure otherwise.
 */
data class ResponseGovernmentValidation(val isValid: Boolean, private val statusCode: Int = 0) {
    fun statusCode(): Int = statusCode

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseGovernmentValidation(it.optBoolean("valid"), it.optInt("statusCode"))
        }
    }
}
