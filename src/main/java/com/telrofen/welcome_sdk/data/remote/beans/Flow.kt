package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** An onboarding flow (journey) the server holds for a customer. */
data class Flow(val id: String?, val name: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any = fromJson(JSONObject(body.string()))

        @JvmStatic
        fun fromJson(json: JSONObject) = Flow(json.optString("id").ifEmpty { null }, json.optString("name").ifEmpty { null })
    }
}
