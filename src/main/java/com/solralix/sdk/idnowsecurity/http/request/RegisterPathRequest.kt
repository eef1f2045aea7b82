/*
 * Holds enrollment request fields and serializes this object, including both nested parameter
 * objects, to JSON with Gson.
 */
package com.solralix.sdk.idnowsecurity.http.request

import app.security.RetainedMarker
import com.google.gson.Gson

@RetainedMarker
class RegisterPathRequest {
    lateinit var commonParamsRequest: CommonParamsRequest
    lateinit var commonUserDataRequest: CommonUserDataRequest
    var typeEnrollment = ""
    var segment = ""
    var uuidDevice = ""

    /**
     * Gson reads fields by reflection, so any property added here also appears in the JSON.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
