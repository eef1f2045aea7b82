package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to a customer put in an interview queue: where the customer stands in it. */
data class ResponseAddToQueue(val isSuccess: Boolean, val position: Int) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponseAddToQueue(it.optBoolean("success"), it.optInt("position"))
        }
    }
}
