package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where the customer stands in the interview queue. */
data class ResponseGetCustomerQueuePosition(val position: Int) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = ResponseGetCustomerQueuePosition(JSONObject(body.string()).optInt("position"))
    }
}
