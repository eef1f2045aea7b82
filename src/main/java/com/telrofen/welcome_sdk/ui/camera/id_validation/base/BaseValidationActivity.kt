package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import javax.inject.Inject

// The ID and document capture screens' activity.
open class BaseValidationActivity : CameraActivity(), BaseValidationContract.View {

    @Inject
    lateinit var mBaseValidationPresenter: BaseValidationPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerBaseValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .baseValidationPresenterModule(BaseValidationPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mBaseValidationPresenter.onDestroy()
    }
}
