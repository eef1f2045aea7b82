/*
 * Holds the public key credential carried by CompleteAuthenticationPayload and
 * CompleteAuthenticationResult.
 */
package com.obridex.authentication.network.completeauth

import app.security.RetainedMarker

@RetainedMarker
data class TSPublicKeyCredential(
    val id: String,
    val rawId: String,
    val response: TSPublicKeyCredentialResponse,
    val type: String
)
