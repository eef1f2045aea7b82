/*
 * Carries one named probe with its browser, parent and session ids and hostname. It writes them as
 * a single JSON object whose data field is filled by the payload's own writer, and toJsonBytes
 * encodes that serialization as UTF-8.
 */
package probe

import android.util.JsonWriter

internal data class CustomProbe(
    val browserId: String,
    val parentId: String,
    val sessionId: String,
    val hostname: String,
    val probeKey: String,
    val data: json.JsonWritable,
) : Payload, json.JsonWritable {

    override fun writeTo(writer: JsonWriter) {
        writer.beginObject()
        writer.name("bid")
        writer.value(browserId)
        writer.name("parent_id")
        writer.value(parentId)
        writer.name("sid")
        writer.value(sessionId)
        writer.name("hostname")
        writer.value(hostname)
        writer.name("name")
        writer.value(probeKey)
        writer.name("data")
        // Must emit exactly one JSON value, or the enclosing object is malformed.
        data.writeTo(writer)
        writer.endObject()
    }

    fun toJsonBytes() = json.serialize(this)
        .toByteArray(Charsets.UTF_8)
}
