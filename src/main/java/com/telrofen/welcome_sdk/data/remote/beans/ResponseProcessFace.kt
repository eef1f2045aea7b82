package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's face match: its score, whether the face was live, and an existing identity it matched. */
data class ResponseProcessFace(val score: Double, val isLive: Boolean, val identityId: String, val isExistingUser: Boolean) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseProcessFace(it.optDouble("score", 0.0), it.optBoolean("isLive"), it.optString("identityId"), it.optBoolean("existingUser"))
        }
    }
}
