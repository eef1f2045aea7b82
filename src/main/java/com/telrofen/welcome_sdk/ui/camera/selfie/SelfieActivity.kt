package com.telrofen.welcome_sdk.ui.camera.selfie

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import javax.inject.Inject

class SelfieActivity : CameraActivity(), SelfieContract.View {

    @Inject
    lateinit var mSelfiePresenter: SelfiePresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerSelfieComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .selfiePresenterModule(SelfiePresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mSelfiePresenter.onDestroy()
    }
}
