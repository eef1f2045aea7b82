package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** One check the server ran on the eKYC or eKYB data, and whether it passed. */
data class EKYCResultCheck(val name: String?, val passed: Boolean) {
    companion object {
        @JvmStatic
        fun parse(json: JSONObject) = EKYCResultCheck(json.optString("name").ifEmpty { null }, json.optBoolean("passed"))
    }
}
