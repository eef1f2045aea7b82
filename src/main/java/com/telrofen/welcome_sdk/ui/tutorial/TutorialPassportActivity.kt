package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// The tutorial shown before the passport is captured; its presenter is the front tutorial's.
class TutorialPassportActivity : BaseActivity(), TutorialContract.View {

    @Inject
    lateinit var mPresenter: TutorialFrontPresenter

    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL
    override val module: Modules = Modules.TUTORIAL_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerTutorialComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .tutorialPresenterModule(TutorialPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
