/*
 * Wraps the registration response with id, rawId and type strings; both the payload and the result
 * reuse it.
 */
package com.obridex.authentication.network.completereg

import app.security.RetainedMarker

@RetainedMarker
data class TSRegPublicKeyCredential(
    val id: String,
    val rawId: String,
    val response: TSRegPublicKeyCredentialResponse,
    val type: String
)
