package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The CURP the server generated from the user's data, and whether it is valid. */
data class ResponseAddCurpV2(val curp: String?, val isValid: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseAddCurpV2(it.optString("curp").ifEmpty { null }, it.optBoolean("valid"))
        }
    }
}
