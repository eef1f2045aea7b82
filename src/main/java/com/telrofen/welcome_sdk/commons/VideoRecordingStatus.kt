package com.telrofen.welcome_sdk.commons

/** The session's screen recording: the modules recorded so far. */
object VideoRecordingStatus {
    @JvmField
    val recordedModules = mutableSetOf<String>()

    /** A new session starts with nothing recorded. */
    @JvmStatic
    fun reset() = recordedModules.clear()
}
