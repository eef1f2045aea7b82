/*
 * Holds a step commit payload of shared parameters, user data, key-value transaction entries, a
 * path id and a device id, turned into JSON by Gson.
 */
package com.solralix.sdk.idnowsecurity.http.request

import app.security.RetainedMarker
import com.google.gson.Gson
import com.solralix.sdk.idnowsecurity.http.nodes.KeyValue

@RetainedMarker
class CommitGenericStepRequest {
    /**
     * Gson reads backing fields directly, so an unassigned lateinit is left out of the JSON rather
     * than throwing.
     */
    lateinit var commonParamsRequest: CommonParamsRequest
    lateinit var commonUserDataRequest: CommonUserDataRequest
    lateinit var transactionData: ArrayList<KeyValue>
    var pathId: String = ""
    var uuidDevice: String = ""

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
