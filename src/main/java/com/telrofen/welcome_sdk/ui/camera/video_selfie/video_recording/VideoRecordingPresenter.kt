package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Observable
import javax.inject.Inject

// The video selfie recording's presenter; what it drives (the recording's steps) is not in the repository.
class VideoRecordingPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val idCaptureKitAndroidObservable: Observable<IdCaptureKitAndroid>,
    private val selfieFaceDetector: IncodeSelfieFaceDetector,
    private val view: VideoRecordingContract.View,
    private val recogManager: RecogManager
) : VideoRecordingContract.Presenter {

    override fun onDestroy() {
    }
}
