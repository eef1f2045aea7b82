package com.telrofen.welcome_sdk.ui.signature_form.base

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// The base of the signature form screens.
open class BaseSignatureFormActivity : BaseActivity(), BaseSignatureFormContract.View {

    @Inject
    lateinit var mBaseSignatureFormPresenter: BaseSignatureFormPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.SIGNATURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerBaseSignatureFormComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .baseSignatureFormPresenterModule(BaseSignatureFormPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        mBaseSignatureFormPresenter.onDestroy()
    }
}
