/*
 * Holds clientDataJSON and attestationObject as strings for a newly created credential.
 */
package com.obridex.authentication.network.completereg

import app.security.RetainedMarker

@RetainedMarker
data class TSRegPublicKeyCredentialResponse(
    val clientDataJSON: String,
    val attestationObject: String
)
