package json

import android.util.JsonWriter

interface JsonSerializable {
    fun writeJson(jsonWriter: JsonWriter)
}
