package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/** The server's checks of the business data. */
class ResponseEKYB(private val resultChecks: List<EKYCResultCheck>) {
    fun getResultChecks() = resultChecks

    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any =
            ResponseEKYB((JSONObject(body.string()).optJSONArray("checks") ?: JSONArray()).mapObjects(EKYCResultCheck::parse))
    }
}
