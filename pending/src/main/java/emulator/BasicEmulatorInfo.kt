/*
 * Serializes the basic emulator evidence as one JSON object. Properties and resolve infos are
 * written as arrays, each element delegating to its own writer, and telephony appears only when
 * present.
 */
package emulator

import android.content.pm.ResolveInfo
import android.util.JsonWriter
import serialization.JsonWritable
import serialization.ResolveInfoJson

data class BasicEmulatorInfo(
    val deviceProperties: List<EmulatorProperty>,
    val telephony: EmulatorTelephony?,
    val resolveInfos: List<ResolveInfo>,
) : JsonWritable {

    override fun JsonWriter.writeJson() {
        beginObject()
        name("device_properties").beginArray()
        for (property in deviceProperties) {
            with(property) { this@writeJson.writeJson() }
        }
        endArray()
        // When telephony is null its key is left out entirely rather than written as JSON null.
        if (telephony != null) {
            name("device_telephony")
            with(telephony) { this@writeJson.writeJson() }
        }
        name("device_resolve_info").beginArray()
        for (info in resolveInfos) {
            // ResolveInfo has no writer of its own, so each one is wrapped in ResolveInfoJson to
            // serialize it.
            with(ResolveInfoJson(info)) { this@writeJson.writeJson() }
        }
        endArray()
        endObject()
    }
}
