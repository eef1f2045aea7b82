package com.telrofen.welcome_sdk.ui.curp_validation

import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Validates the user's CURP; CurpValidationPresenter publishes what it gives.
class CurpValidationActivity : BaseActivity(), CurpValidationContract.View {

    @Inject
    lateinit var presenter: CurpValidationPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.CURP_VALIDATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerCurpValidationComponent.builder()
            .curpValidationModule(CurpValidationModule(this))
            .build()
            .inject(this)
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
