package com.telrofen.welcome_sdk.data

/** The keys of an event's extra data. */
enum class EventValues {
    SCREEN_NAME, ERROR_MESSAGE, REASON;

    val value: String get() = name
}
