/*
 * Holds a probe batch with its ids but compresses only the probes message to gzip bytes. An
 * IOException while compressing or while reading the buffer yields an empty array instead.
 */
package probe

import proto.ProbesMessage

internal data class ProbeBatch(
    val browserId: String,
    val deviceId: String,
    val parentId: String,
    val sessionId: String,
    val hostname: String,
    val eventId: String,
    val probes: ProbesMessage,
) : Payload {

    fun toGzipBytes(): ByteArray {
        val stream = java.io.ByteArrayOutputStream()

        try {
            java.util.zip.GZIPOutputStream(stream).use { gzip ->

                probes.writeTo(gzip)
                // Writes the gzip trailer before the buffer is read; use then closes the stream.
                gzip.finish()
            }

        } catch (e: java.io.IOException) {
            return ByteArray(0)
        }

        try {
            return stream.use {
                it.toByteArray()
            }
        } catch (e: java.io.IOException) {
            return ByteArray(0)
        }
    }
}
