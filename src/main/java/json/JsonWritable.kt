package json

import android.util.JsonWriter
import java.io.StringWriter

/**
 * A value that writes itself as one JSON value.
 */
interface JsonWritable {
    fun writeTo(writer: JsonWriter)
}

/**
 * The JSON text of a value.
 */
fun serialize(value: JsonWritable): String {
    val text = StringWriter()
    JsonWriter(text).use { value.writeTo(it) }
    return text.toString()
}
