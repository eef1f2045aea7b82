package com.telrofen.welcome_sdk.data

/** The SDK events sent to the onboarding server and to the host's listener. */
enum class Event {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, CONFERENCE_USER_STREAM_SHOWN,
    VIDEO_SELFIE_VIDEO_UPLOADED, VIDEO_SELFIE_VIDEO_UPLOAD_ERROR, EXIT_PROMPT, EXIT_CONFIRMED, SCREEN_CLOSED, VIDEO_SELFIE_VIDEO_METADATA,
    TUTORIAL_SHOWN, CONTINUE;

    val value: String get() = name
}
