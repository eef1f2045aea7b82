package com.obridex.authentication.network.completeauth

import app.security.RetainedMarker

/** Complete authentication result data class
 *
 * @property userAgent user agent
 * @property webauthnSessionId web authentication session id
 * @property publicKeyCredential public key credential
 */
@RetainedMarker
data class CompleteAuthenticationResult(
    val userAgent: String,
    val webauthnSessionId: String,
    val publicKeyCredential: TSPublicKeyCredential
)
