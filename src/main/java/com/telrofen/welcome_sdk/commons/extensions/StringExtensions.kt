/*
 * String helpers for running code on non-blank text and parsing hex.
 */
package com.telrofen.welcome_sdk.commons.extensions

@Suppress("NOTHING_TO_INLINE")
inline fun String?.ifNotBlank(function: (String) -> Unit) = this?.takeIf { it.isNotBlank() }?.let(function)

/**
 * Odd length leaves a one-digit last chunk: "abc" gives 0xAB, 0x0C.
 */
@Suppress("MagicNumber")
fun String.hexToBytes() = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
