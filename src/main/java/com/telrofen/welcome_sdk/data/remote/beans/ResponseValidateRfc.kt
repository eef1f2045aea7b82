package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a tax id (RFC) check: whether it is valid, and whether its owner may use the SDK. */
class ResponseValidateRfc(private val valid: Boolean, private val canAccessSdk: Boolean = false) {
    fun isValid(): Boolean = valid

    fun canAccessSdk(): Boolean = canAccessSdk

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseValidateRfc(it.optBoolean("valid"), it.optBoolean("canAccessSdk"))
        }
    }
}
