/*
 * Pairs a public key string with its identifier, nested inside CompleteRegistrationResult.
 */
package com.obridex.authentication.network.completereg

import app.security.RetainedMarker

@RetainedMarker
data class DeviceInfo(
    val publicKeyId: String,
    val publicKey: String
)
