/*
 * Groups the registration credential with the user agent string, the WebAuthn session id, and a
 * DeviceInfo record.
 */
package com.obridex.authentication.network.completereg

import app.security.RetainedMarker

@RetainedMarker
data class CompleteRegistrationResult(
    val userAgent: String,
    val webauthnSessionId: String,
    val publicKeyCredential: TSRegPublicKeyCredential,
    val deviceInfo: DeviceInfo
)
