/*
 * Pairs ciphertext with the initialization vector that is needed to decrypt it.
 */
package com.zenrovan.vssh_bio_validation_library.utils.model

import app.security.RetainedMarker

/**
 * Generated equals and hashCode compare array references, not contents.
 */
@RetainedMarker
data class EncryptedDataModel(
    val cipherText: ByteArray,
    val initializationVector: ByteArray
)
