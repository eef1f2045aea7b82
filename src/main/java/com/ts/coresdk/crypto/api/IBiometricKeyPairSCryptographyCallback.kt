/*
 * Receives the result of loading a key pair for biometric-protected signing.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4

@Keep
@Marker4
interface IBiometricKeyPairSCryptographyCallback {
    fun onFetchKeyPair(result: BiometricKeyPairResult)
}
