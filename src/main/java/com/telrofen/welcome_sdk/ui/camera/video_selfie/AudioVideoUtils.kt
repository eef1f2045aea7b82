package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator

/** The video selfie's recorded files. */
object AudioVideoUtils {
    /** Deletes the video selfie's recordings, so a new session records afresh. */
    @JvmStatic
    fun clearFiles(repository: IncodeWelcomeRepository) {
        listOf(repository.videoSelfiePath, repository.videoSelfieTempPath, repository.vsAudioPath)
            .forEach { File(it).delete() }
    }

    /** Joins the recorded video and, where there is one, its separately recorded sound into the video selfie's video. */
    @JvmStatic
    fun concatVideos(repository: IncodeWelcomeRepository): Observable<File> = Observable.fromCallable {
        val movie = Movie()
        listOf(repository.videoSelfieTempPath, repository.vsAudioPath).filter { File(it).exists() }
            .flatMap { MovieCreator.build(it).tracks }.forEach(movie::addTrack)
        val video = File(repository.videoSelfiePath)
        FileOutputStream(video).use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
        video
    }
}
