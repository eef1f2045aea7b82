package com.telrofen.welcome_sdk.ui.camera.review_photo

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

class ReviewPhotoActivity : BaseActivity(), ReviewPhotoContract.View {

    @Inject
    lateinit var mReviewPhotoPresenter: ReviewPhotoPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerReviewPhotoComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .reviewPhotoPresenterModule(ReviewPhotoPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mReviewPhotoPresenter.onDestroy()
    }
}
