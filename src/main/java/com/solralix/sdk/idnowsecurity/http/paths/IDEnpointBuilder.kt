/*
 * Joins five mutable parts into a slash-separated path, putting a v before the version number.
 */
package com.solralix.sdk.idnowsecurity.http.paths

import app.security.RetainedMarker

@RetainedMarker
class IDEnpointBuilder(
    var resource: String,
    var version: Int,
    var hub: String,
    var kind: String,
    var service: String
) {

    fun buildEndPoint(): String {
        // Example: "api", 2, "h", "k", "s" give "/api/v2/h/k/s".
        return "/$resource/v$version/$hub/$kind/$service"
    }
}
