/*
 * Holds the authenticator's assertion response fields as plain strings, and userHandle may be
 * null.
 */
package com.obridex.authentication.network.completeauth

import app.security.RetainedMarker

@RetainedMarker
data class TSPublicKeyCredentialResponse(
    val clientDataJSON: String,
    val authenticatorData: String,
    val signature: String,
    val userHandle: String?
)
