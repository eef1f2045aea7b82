package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a tax id (RFC) check. */
class ResponseValidateRfc(private val valid: Boolean) {
    fun isValid(): Boolean = valid

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseValidateRfc(JSONObject(body.string()).optBoolean("valid"))
    }
}
