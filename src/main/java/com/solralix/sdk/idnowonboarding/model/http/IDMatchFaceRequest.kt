package com.solralix.sdk.idnowonboarding.model.http

import app.security.RetainedMarker
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue
import com.solralix.sdk.idnowsecurity.http.request.CommonParamsRequest
import java.util.ArrayList

/**
    esta clase envía en un json el request del servicio web del metodo MatchFace.
*/
@RetainedMarker
class IDMatchFaceRequest {
    /**
     * Gson reads fields by reflection, so unassigned lateinit properties are omitted from the JSON
     * instead of throwing.
     */
    lateinit var commonParamsRequest: CommonParamsRequest
    lateinit var additionalsParams: ArrayList<KeyValue>
    var pathId: String = ""
    var uuidDevice: String = ""

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
