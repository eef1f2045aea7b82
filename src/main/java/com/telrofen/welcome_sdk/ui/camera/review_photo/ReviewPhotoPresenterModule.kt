package com.telrofen.welcome_sdk.ui.camera.review_photo

import dagger.Module
import dagger.Provides

@Module
class ReviewPhotoPresenterModule(private val mView: ReviewPhotoContract.View) {
    @Provides
    fun provideIdValidationView(): ReviewPhotoContract.View = mView
}
