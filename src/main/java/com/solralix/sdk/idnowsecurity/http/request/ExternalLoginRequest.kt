/*
 * Bundles shared parameters and user data with a username and password into one Gson payload.
 */
package com.solralix.sdk.idnowsecurity.http.request

import app.security.RetainedMarker
import com.google.gson.Gson

@RetainedMarker
class ExternalLoginRequest {
    /**
     * Once assigned, each lateinit object becomes a nested JSON object under its field name.
     */
    lateinit var commonParamsRequest: CommonParamsRequest
    lateinit var commonUserDataRequest: CommonUserDataRequest
    var username: String = ""
    var password: String = ""

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
