/*
 * Serializes the extended emulator evidence as one JSON object: the folder array, the operator
 * name, the driver lines as a string array, and finally the network interface.
 */
package emulator

import android.util.JsonWriter
import serialization.JsonWritable

data class AdvancedEmulatorInfo(
    val emulatorFolders: List<EmulatorFolder>,
    val operatorName: String,
    val qemuDriver: List<String>,
    val networkInterface: String,
) : JsonWritable {

    override fun JsonWriter.writeJson() {
        beginObject()
        name("device_folders").beginArray()
        for (folder in emulatorFolders) {
            // Runs the folder's own writeJson on this same writer, so each folder object lands
            // inline in the open array.
            with(folder) { this@writeJson.writeJson() }
        }
        endArray()
        name("operator_name").value(operatorName)
        name("qemu_driver").beginArray()
        for (line in qemuDriver) {
            value(line)
        }
        endArray()
        name("").value(networkInterface)
        endObject()
    }
}
