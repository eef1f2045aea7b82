package com.ts.coresdk.crypto.logic

import androidx.annotation.Keep
import app.security.Marker4
import com.ts.coresdk.crypto.Encryptor

@Marker4
@Keep
data class TSKeypairData(
    val keyTag: String,
    val publicKeyData: Encryptor.PublicKeyData,
)

/** A Keystore signing key pair loaded without a biometric check. */
typealias TSRegularKeyPair = TSKeypairData
