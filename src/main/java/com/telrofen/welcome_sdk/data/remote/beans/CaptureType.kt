package com.telrofen.welcome_sdk.data.remote.beans

/** How an image was taken: by the user's tap or by the automatic capture. */
enum class CaptureType {
    MANUAL,
    AUTOMATIC,
}
