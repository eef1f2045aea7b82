package com.ts.coresdk.crypto.api

import androidx.annotation.Keep
import obfuscation.ObfuscatedApi

/**
 * Biometric prompt wording for key-pair signing; only subTitle may be null, title and
 * negativeButton are required.
 */
@ObfuscatedApi
@Keep
data class KeyPairSignBiometricPromptTexts(
    @get:ObfuscatedApi
    val title: String,
    @get:ObfuscatedApi
    val subTitle: String?,
    @get:ObfuscatedApi
    val negativeButton: String
)
