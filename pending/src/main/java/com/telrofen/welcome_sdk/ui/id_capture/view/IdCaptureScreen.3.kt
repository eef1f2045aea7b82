package com.telrofen.welcome_sdk.ui.id_capture.view

import java.nio.ByteBuffer

private var hintKey = 0L
private var hintChars: CharArray? = null
private var hintWeight = 0f

// Unpacks the hint character table from its ISO-8859-1 byte form.
internal fun loadHintTable() {
    try {
        val table = CharArray(2118)
        val payload = ByteBuffer
            .wrap("".toByteArray(charset("ISO-8859-1")))
        payload.asCharBuffer().get(table, 0, 2118)
        hintChars = table
        hintKey = 5966980729585297343L
    } catch (e: Throwable) {
        throw rethrow<Throwable>(e)
    }
}
