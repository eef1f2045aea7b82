/*
 * Carries user id, user type and enterprise code, turned into JSON by Gson and also
 * Java-Serializable for passing as one object.
 */
package com.solralix.sdk.idnowsecurity.http.request

import app.security.RetainedMarker
import com.google.gson.Gson
import java.io.Serializable

@RetainedMarker
class CommonUserDataRequest : Serializable {
    var userId: String = ""
    var userType: String = ""
    var enterpriseCode: String = ""

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
