package com.telrofen.welcome_sdk.data

/** The keys of an event's extra data. */
enum class EventValues {
    SCREEN_NAME, ERROR_MESSAGE, REASON, VIDEO_SIZE, AUDIO_ENABLED;

    val value: String get() = name
}
