/*
 * Receives the result of loading a key pair for regular, non-biometric signing.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4

@Keep
@Marker4
interface IKeyPairSCryptographyCallback {
    fun onFetchKeyPair(result: RegularKeyPairResult)
}
