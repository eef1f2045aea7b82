package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.io.File

/** The video selfie's recorded files. */
object AudioVideoUtils {
    /** Deletes the video selfie's recordings, so a new session records afresh. */
    @JvmStatic
    fun clearFiles(repository: IncodeWelcomeRepository) {
        listOf(repository.videoSelfiePath, repository.videoSelfieTempPath, repository.vsAudioPath)
            .forEach { File(it).delete() }
    }
}
