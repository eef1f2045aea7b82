package com.telrofen.welcome_sdk

// The SDK's screens, as the analytics events and the screen holder name them.
enum class ScreenName {
    UNUSED,
    ACCEPT_VIDEO_SELFIE,
    DOCUMENT_CAPTURE_TUTORIAL,
    FRONT_ID_CAMERA_CAPTURE,
    BACK_ID_CAMERA_CAPTURE,
    PASSPORT_CAMERA_CAPTURE,
    VALIDATION,
    ID_SUMMARY,
    MACHINE_LEARNING_CONSENT,
    USER_CONSENT,
    VIDEO_SELFIE,
    VIDEO_SELFIE_VIDEO_UPLOAD,
}
