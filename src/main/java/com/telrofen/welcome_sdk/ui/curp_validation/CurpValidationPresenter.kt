/*
 * Sends CurpValidationResult values to the curpValidationBus held by the IncodeWelcome singleton,
 * either directly or through the base presenter.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class CurpValidationPresenter @Inject constructor(private val curpValidationView: CurpValidationContract.View) :
	BaseModulePresenter(curpValidationView), CurpValidationContract.Presenter {

	override fun notifyResult(result: CurpValidationResult) {
		IncodeWelcome.getInstance().curpValidationBus.onNext(result)
	}

	override fun onDestroy() {
		// Intentionally empty; the base implementation is not invoked
	}

	/**
	 * Passes the same bus that notifyResult uses to the base publishResult, which decides how the
	 * result is emitted.
	 */
	override fun publishResult(result: CurpValidationResult) {
		super.publishResult(IncodeWelcome.getInstance().curpValidationBus, result)
	}
}
