/*
 * Holds common parameters, user data, enrollment and device ids and an error code, serialized by
 * Gson with property names as keys.
 */
package com.solralix.sdk.idnowonboarding.model.http

import app.security.RetainedMarker
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import com.solralix.sdk.idnowsecurity.http.request.CommonUserDataRequest

@RetainedMarker
class IDUpdateEnrollmentReintentRequest {
    lateinit var commonParamsRequest: CommonParamsRequest
    lateinit var commonUserDataRequest: CommonUserDataRequest
    var uuidEnrollment: String = ""
    var uuidDevice: String = ""
    var errorCode: String = ""

    /**
     * Gson reads fields directly, so an unset lateinit property is null and left out of the JSON
     * instead of throwing.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
