package com.solralix.sdk.idnowsecurity.http.nodes

import java.io.Serializable

/** A named value of a request or of a step's metadata. */
class KeyValue(var key: String, var value: String) : Serializable

/** The security server's address; [dns] is the host that the app's network layer resolves it to. */
class IDBaseUrl(var url: String) : Serializable {
    var dns: String = ""
}

class IDCredentials(var user: String, var password: String) : Serializable

/** One step of an enrollment path: its kind, the path it belongs to and the metadata it collected. */
class EnrollPath(var stepKind: String = "", var pathId: String = "") : Serializable {
    var metadata: ArrayList<KeyValue> = arrayListOf()
}
