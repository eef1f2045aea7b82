package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

// The video selfie can't be recorded: the user did not let the app use the microphone.
class MicrophonePermissionDeniedException : Exception()
