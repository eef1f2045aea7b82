package com.telrofen.welcome_sdk.ui.government_validation

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

// Checks the user's identity against the government's records and publishes whether it was verified.
class GovernmentValidationActivity : BaseActivity(), GovernmentValidationContract.View {

    @Inject
    lateinit var mPresenter: GovernmentValidationPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.INE_VALIDATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_government_validation)
        DaggerGovernmentValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .governmentValidationPresenterModule(GovernmentValidationPresenterModule(this))
            .build()
            .inject(this)
        mPresenter.validate()
    }

    override fun onIdentityVerified() = mPresenter.publishSuccessResult(0)

    override fun onIdentityNotVerified() = mPresenter.publishSuccessResult(1)

    override fun onGovernmentValidationError(statusCode: Int) = mPresenter.publishSuccessResult(statusCode)

    override fun onError(error: Throwable) = mPresenter.publishResult(GovernmentValidationResult(ResultCode.ERROR, error))

    override fun onBackPressed() {
        handleExit { _, _ -> mPresenter.publishResult(GovernmentValidationResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
