package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The fingerprint the server made of the device's data. */
data class ResponseDeviceFingerprint(val fingerprint: String?) {
    companion object : ResponseMapper {
        override fun map(body: ResponseBody): Any =
            ResponseDeviceFingerprint(JSONObject(body.string()).optString("fingerprint").ifEmpty { null })
    }
}
