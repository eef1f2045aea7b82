package com.obridex.authentication.network.completeauth

import androidx.annotation.Keep
import app.security.RetainedMarker

/** Complete authentication response data class
 *
 * @property credential credential returned by the server, if any
 * @property auth_code authorization code from the server
 */
@Keep
@RetainedMarker
data class CompleteAuthenticationResponse (
    val credential: TSCredentialResponse?,
    val auth_code: String
)
