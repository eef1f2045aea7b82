/*
 * Signing callback for biometric results that also supplies the texts shown in the biometric
 * prompt.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import app.security.Marker4

@Keep
@Marker4
interface ICryptographyBiometricSignCallback : TSCryptographySignCallback<CryptographyBiometricSignResult> {
    @get:Marker4
    val keyPairSignBiometricPromptTexts: KeyPairSignBiometricPromptTexts
}
