/*
 * Registration outcome holding one string; encodedResult and result both return it unchanged, with
 * no encoding applied.
 */
package com.obridex.authentication

import androidx.annotation.Keep
import app.security.Marker4

@Marker4
@Keep
class RegistrationResult internal constructor(
    private val result: String
) : OperationResult {

    fun encodedResult(): String = result

    override fun result(): String {
        return result
    }

}
