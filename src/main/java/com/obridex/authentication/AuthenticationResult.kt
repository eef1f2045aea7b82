/*
 * Wraps an authentication outcome string, exposing it through the OperationResult contract.
 */
package com.obridex.authentication

import androidx.annotation.Keep
import app.security.Marker4

@Marker4
@Keep
class AuthenticationResult
internal constructor(
    private val result: String
) : OperationResult {

    override fun result(): String {
        return result
    }

}
