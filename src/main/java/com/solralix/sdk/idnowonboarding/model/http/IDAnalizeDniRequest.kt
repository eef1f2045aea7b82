package com.solralix.sdk.idnowonboarding.model.http

import app.security.RetainedMarker
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest

/**
    esta clase envía en un json el request del servicio web del metodo AnalizeDni
*/

@RetainedMarker
class IDAnalizeDniRequest {
    lateinit var commonParamsRequest: CommonParamsRequest
    var pathId: String = ""
    var uuidDevice: String = ""
    var country: String = ""
    /**
     * Sent as BINARY unless reassigned.
     */
    var typeImage: String = "BINARY"

    /**
     * Property names become JSON keys, so renaming a property changes the request body.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
