package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable

/** The session's screen recording: the modules recorded so far. */
object VideoRecordingStatus {
    @JvmField
    val recordedModules = mutableSetOf<String>()

    /** A new session starts with nothing recorded. */
    @JvmStatic
    fun reset() = recordedModules.clear()

    /** Notes the modules whose screens are about to be recorded. */
    @JvmStatic
    fun prepareRecording(modules: List<ScreenRecordModule>): Completable =
        Completable.fromAction { modules.mapTo(recordedModules) { it.name } }

    /** Notes the modules whose screens are being recorded, before their work goes on. */
    @JvmStatic
    fun checkRecordingStatus(modules: List<ScreenRecordModule>): Completable = prepareRecording(modules)
}
