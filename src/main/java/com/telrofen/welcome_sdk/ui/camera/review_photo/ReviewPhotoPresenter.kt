package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import javax.inject.Inject

class ReviewPhotoPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository
) : ReviewPhotoContract.Presenter {

    override fun onDestroy() {
    }
}
