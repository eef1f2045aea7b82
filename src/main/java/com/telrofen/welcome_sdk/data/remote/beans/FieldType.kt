package com.telrofen.welcome_sdk.data.remote.beans

/** The input kind of a custom field. */
enum class FieldType {
    TEXT, NUMBER, DATE, EMAIL, PHONE;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): FieldType = values().firstOrNull { it.name.equals(value, true) } ?: TEXT
    }
}
