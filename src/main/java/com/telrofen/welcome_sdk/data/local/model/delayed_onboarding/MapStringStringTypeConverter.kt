package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter
import org.json.JSONObject

/** Stores a map of strings as one JSON text column. */
class MapStringStringTypeConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromMap(value: Map<String, String?>?): String? = value?.let { JSONObject(it).toString() }
    }
}
