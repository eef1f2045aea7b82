package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's clear text of data sent encrypted. */
data class ResponseDecryptedData(val decryptedInfo: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any =
            ResponseDecryptedData(JSONObject(body.string()).optString("decryptedInfo").ifEmpty { null })
    }
}
