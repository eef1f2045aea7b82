package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** What the server made of one uploaded side of an ID. */
data class ResponseIdScan(val classification: Boolean, val failReason: String?, val typeOfId: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseIdScan(it.optBoolean("classification"), it.optString("failReason").ifEmpty { null },
                it.optString("typeOfId").ifEmpty { null })
        }
    }
}
