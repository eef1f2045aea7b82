package com.telrofen.welcome_sdk.data.remote.beans

/** Where an EKYB field's value comes from. */
enum class EKYCFieldSource {
    USER_INPUT, OCR;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): EKYCFieldSource = values().firstOrNull { it.name.equals(value, true) } ?: USER_INPUT
    }
}
