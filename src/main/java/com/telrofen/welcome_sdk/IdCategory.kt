package com.telrofen.welcome_sdk

/** Which of the user's IDs a capture is for. */
enum class IdCategory {
    FIRST, SECOND
}
