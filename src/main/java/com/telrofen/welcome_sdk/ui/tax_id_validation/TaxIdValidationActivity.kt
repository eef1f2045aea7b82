package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseActivity

// Hosts the tax id's input and its validation: a tax id the server refuses sends the user back to the input.
class TaxIdValidationActivity : BaseActivity(), ValidatingTaxIdContract.ValidatingTaxIdView, EnterTaxIdFragment.Listener {

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.ID_OCR

    private val presenterHolder = lazy {
        val welcome = IncodeWelcome.getInstance()
        ValidatingTaxIdPresenter(this, welcome.incodeWelcomeRepositoryComponent.incodeRepository, welcome.taxIdValidationBus)
    }
    private val presenter by presenterHolder
    private var validatingFragment: ValidatingTaxIdFragment? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        show(EnterTaxIdFragment.newInstance())
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    override fun onEnterTaxIdContinueClicked(taxId: String) {
        validatingFragment = ValidatingTaxIdFragment.newInstance().also(::show)
        presenter.validateTaxId(taxId)
    }

    override fun updateUiState(isSuccess: Boolean) {
        validatingFragment?.updateUiState(isSuccess)
    }

    override fun goBackToTaxInputFragment() {
        show(EnterTaxIdFragment.newInstance())
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            IncodeWelcome.getInstance().taxIdValidationBus.onNext(TaxIdValidationResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }

    override fun safeOnDestroy() {
        if (presenterHolder.isInitialized()) {
            presenter.destroy()
        }
    }
}
