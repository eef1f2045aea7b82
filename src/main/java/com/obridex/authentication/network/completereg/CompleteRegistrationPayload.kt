/*
 * Bundles both session identifiers with the registration credential; property names are
 * snake_case, unlike the result type.
 */
package com.obridex.authentication.network.completereg

import app.security.RetainedMarker

@RetainedMarker
data class CompleteRegistrationPayload(
    val auth_session_id: String,
    val webauthn_session_id: String,
    val public_key_credential: TSRegPublicKeyCredential
)
