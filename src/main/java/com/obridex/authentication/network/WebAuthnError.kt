package com.obridex.authentication.network

import app.security.RetainedMarker

/** Data class that defines the structure of a WebAuthn error message.
 *
 * @property error_code The error code.
 * @property message The error message.
 */
@RetainedMarker
data class WebAuthnError(
    val error_code: String,
    val message: String
)
