package com.meltatec.client.android.sdk.techicalServices

import java.security.MessageDigest

class HashService {
    /**
     * The first length hex digits of the value's SHA-256.
     */
    fun getTruncatedHash(value: String, length: Int): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(length)
}
