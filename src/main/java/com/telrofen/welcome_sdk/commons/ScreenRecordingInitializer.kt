package com.telrofen.welcome_sdk.commons

// Tells the capture screens whether screen recording is set up before they start.
class ScreenRecordingInitializer {
    enum class ScreenRecordingInitState { NOT_STARTED, READY, FAILED }
}
