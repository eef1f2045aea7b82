package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** What the server made of one side of an ID: its type, issue and country. */
data class AddResult(val typeOfId: String?, val issueName: String?, val issueYear: Int, val countryCode: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = AddResult(
            json.optString("typeOfId").ifEmpty { null }, json.optString("issueName").ifEmpty { null },
            json.optInt("issueYear"), json.optString("countryCode").ifEmpty { null }
        )
    }
}
