package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a signature: whether it was taken and the signed document's address. */
data class ResponseSignDocument(val success: Boolean, val signedDocumentUrl: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseSignDocument(it.optBoolean("success"), it.optString("signedDocumentUrl").ifEmpty { null })
        }
    }
}
