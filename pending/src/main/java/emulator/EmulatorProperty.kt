/*
 * Writes one property check as a flat JSON object of name, type value, target name and boolean
 * result.
 */
package emulator

import android.util.JsonWriter
import serialization.JsonWritable

data class EmulatorProperty(
    val name: String,
    val type: PropertyType,
    val toName: String,
    val result: Boolean,
) : JsonWritable {

    override fun JsonWriter.writeJson() {
        beginObject()
        name("name").value(name)
        name("type").value(type.value)
        name("to_name").value(toName)
        name("result").value(result)
        endObject()
    }
}
