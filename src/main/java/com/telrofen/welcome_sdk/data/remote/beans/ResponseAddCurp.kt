package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a CURP (Mexican population registry key) added to the session. */
data class ResponseAddCurp(val isSuccess: Boolean, val curp: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseAddCurp(it.optBoolean("success"), it.optString("curp").ifEmpty { null })
        }
    }
}
