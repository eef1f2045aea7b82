package com.obridex.authentication.network.completeauth

import app.security.RetainedMarker

/** Payload for completing an authentication.
 *
 * @property auth_session_id The authentication session ID.
 * @property webauthn_session_id The WebAuthn session ID.
 * @property public_key_credential The public key credential.
 */
@RetainedMarker
data class CompleteAuthenticationPayload(
    val auth_session_id: String,
    val webauthn_session_id: String,
    val public_key_credential: TSPublicKeyCredential
)
