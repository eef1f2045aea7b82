package com.obridex.authentication.network.completeauth

import app.security.RetainedMarker

/**
 * Credential object type returned when completing an authentication
 *
 * @property credential_id registered credential identifier
 *
 * @property public_key registered credential public key
 * @property registered_at date user registered its credential
 * @property last_used date string user's public key last used
 */
@RetainedMarker
data class TSCredentialResponse(
    val credential_id: String?,
    val public_key: String,
    val registered_at: String,
    val last_used: String
)
