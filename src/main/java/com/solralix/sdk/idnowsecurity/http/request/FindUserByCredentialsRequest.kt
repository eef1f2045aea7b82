/*
 * Carries a user type and name, which Gson writes as a JSON object keyed by those field names.
 */
package com.solralix.sdk.idnowsecurity.http.request

import app.security.RetainedMarker
import com.google.gson.Gson

@RetainedMarker
class FindUserByCredentialsRequest {
    var userType: String = ""
    var userName: String = ""

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
