package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A consent the server keeps, shown to the user before it is signed. */
data class ResponseConsent(val id: String?, val regulationType: String, val language: String) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseConsent(it.optString("id").ifEmpty { null }, it.optString("regulationType"), it.optString("language"))
        }
    }
}
