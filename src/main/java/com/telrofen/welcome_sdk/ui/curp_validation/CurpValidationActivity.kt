package com.telrofen.welcome_sdk.ui.curp_validation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

// Takes the user's CURP and has the server check it: an accepted CURP is published and closes the screen, a refused
// one is told on the bus and the user may correct it, and a call that fails is published as an error.
class CurpValidationActivity : BaseActivity(), CurpValidationContract.View {

    @Inject
    lateinit var presenter: CurpValidationPresenter

    override val screenName: ScreenName = ScreenName.VALIDATION
    override val module: Modules = Modules.CURP_VALIDATION

    private val disposables = CompositeDisposable()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerCurpValidationComponent.builder()
            .curpValidationModule(CurpValidationModule(this))
            .build()
            .inject(this)
        setContentView(R.layout.onboard_sdk_activity_curp_validation)
        val input = findViewById<EditText>(R.id.curpInput)!!
        val continueButton = findViewById<View>(R.id.continueButton)!!
        input.doAfterTextChanged { continueButton.isEnabled = !it.isNullOrBlank() }
        continueButton.setOnClickListener { submitCurp(input.text.toString()) }
    }

    private fun submitCurp(curp: String) {
        val continueButton = findViewById<View>(R.id.continueButton)!!
        val refused = findViewById<View>(R.id.resultText)!!
        continueButton.isEnabled = false
        refused.visibility = View.GONE
        disposables.add(
            repo.addCurp(curp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { continueButton.isEnabled = true }
                .subscribe({ response ->
                    if (response.isSuccess) {
                        presenter.publishResult(CurpValidationResult(ResultCode.SUCCESS, curp = response.curp ?: curp))
                    } else {
                        presenter.notifyResult(CurpValidationResult(ResultCode.ERROR, curp = curp))
                        refused.visibility = View.VISIBLE
                    }
                }, { error ->
                    Timber.e(error)
                    presenter.publishResult(CurpValidationResult(ResultCode.ERROR, error))
                })
        )
    }

    override fun safeOnDestroy() {
        disposables.clear()
        presenter.onDestroy()
    }
}
