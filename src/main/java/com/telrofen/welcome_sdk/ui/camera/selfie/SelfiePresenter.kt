package com.telrofen.welcome_sdk.ui.camera.selfie

import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class SelfiePresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val faceDetector: IncodeSelfieFaceDetector,
    private val recogManager: RecogManager,
    view: SelfieContract.View
) : BaseModulePresenter(view), SelfieContract.Presenter {

    override fun onDestroy() {
    }
}
