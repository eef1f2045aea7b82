/*
 * Result of signing: either the signed string, or a CryptographyActionError describing the
 * failure.
 */
package com.ts.coresdk.crypto.logic

import androidx.annotation.Keep

@Keep
sealed interface SignWithKeyResult {
    @Keep
    data class Success(val signedString: String) : SignWithKeyResult

    @Keep
    data class Failure(val error: CryptographyActionError) : SignWithKeyResult
}
