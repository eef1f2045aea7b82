package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to the session's documents archived under NOM-151: the archive's signature. */
data class ResponseAddNOM151Archive(val signature: String?, val archiveUrl: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseAddNOM151Archive(it.optString("signature").ifEmpty { null }, it.optString("archiveUrl").ifEmpty { null })
        }
    }
}
