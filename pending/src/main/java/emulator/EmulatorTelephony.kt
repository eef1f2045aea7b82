/*
 * Writes the telephony identifiers as a JSON object and skips each one that is null. With both
 * null, the object is empty.
 */
package emulator

import android.util.JsonWriter
import serialization.JsonWritable

data class EmulatorTelephony(
    val imei: String?,
    val imsi: String?,
) : JsonWritable {

    override fun JsonWriter.writeJson() {
        beginObject()
        if (imei != null)
            // The imei is written under the device_id key.
            name("device_id").value(imei)
        if (imsi != null)
            name("imsi").value(imsi)
        endObject()
    }
}
