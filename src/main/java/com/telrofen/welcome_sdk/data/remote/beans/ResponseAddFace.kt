package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a selfie added to the session, or the error that stood in its place. */
class ResponseAddFace(val confidence: Double, val error: Throwable?) {
    constructor(error: Throwable) : this(0.0, error)

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseAddFace(JSONObject(body.string()).optDouble("confidence"), null)
    }
}
