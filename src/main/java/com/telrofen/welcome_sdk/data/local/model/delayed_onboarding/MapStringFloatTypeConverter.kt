package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter
import org.json.JSONObject

/** Stores a map of numbers (a face's coordinates) as one JSON text column. */
class MapStringFloatTypeConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromMap(value: Map<String, Float>?): String? = value?.let { JSONObject(it).toString() }

        @TypeConverter
        @JvmStatic
        fun toMap(value: String?): Map<String, Float>? = value?.let { text ->
            val json = JSONObject(text)
            json.keys().asSequence().associateWith { json.getDouble(it).toFloat() }
        }
    }
}
