package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.TypeConverter
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/** Stores a capture type as its position in [CaptureType]. */
class CaptureTypeConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromCaptureType(type: CaptureType): Long = type.ordinal.toLong()

        @TypeConverter
        @JvmStatic
        fun toCaptureType(value: Int): CaptureType = CaptureType.values()[value]
    }
}
