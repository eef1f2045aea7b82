/*
 * Writes one folder as an object holding a nested object with the file path, followed by the pipe
 * string.
 */
package emulator

import android.util.JsonWriter
import java.io.File
import serialization.JsonWritable

data class EmulatorFolder(
    val qemuFile: File,
    val pipe: String,
) : JsonWritable {

    override fun JsonWriter.writeJson() {
        beginObject()
        // The path sits inside this nested object, not at the top level next to pipe.
        name("").beginObject()
        name("path").value(qemuFile.path)
        endObject()
        name("pipe").value(pipe)
        endObject()
    }
}
