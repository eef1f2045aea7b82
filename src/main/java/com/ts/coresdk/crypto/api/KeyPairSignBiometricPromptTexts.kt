/*
 * Holds the texts for a biometric prompt shown when signing with a key pair: a required title and
 * negative-button label, plus an optional subtitle.
 */
package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import obfuscation.ObfuscatedApi

@ObfuscatedApi
@Keep
data class KeyPairSignBiometricPromptTexts(
    @get:ObfuscatedApi
    @get:JvmName("\u0014\u0013#\u0004\u001a&\u001f\u0019")
    val title: String,
    @get:ObfuscatedApi
    @get:JvmName("\u0014\u0013#\u0003&\u0014\u0007\u001d)\"\u001c")
    val subTitle: String?,
    @get:ObfuscatedApi
    val negativeButton: String
)
