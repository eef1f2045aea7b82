package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** What the server read from the session's proof of payment. */
data class ResponsePaymentProofInfo(val amount: Double, val reference: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = JSONObject(body.string()).let {
            ResponsePaymentProofInfo(it.optDouble("amount", 0.0), it.optString("reference").ifEmpty { null })
        }
    }
}
