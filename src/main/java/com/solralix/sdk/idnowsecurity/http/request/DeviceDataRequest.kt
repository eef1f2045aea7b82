/*
 * Holds device serial, data and number strings and writes them as a flat JSON object, creating a
 * new Gson on every call.
 */
package com.solralix.sdk.idnowsecurity.http.request

import app.security.RetainedMarker
import com.google.gson.Gson
import java.io.Serializable

@RetainedMarker
class DeviceDataRequest : Serializable {

    var serial: String = ""
    var data: String = ""
    var number: String = ""

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
