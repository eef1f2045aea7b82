package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class BaseSignatureFormPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: BaseSignatureFormContract.View
) : BaseModulePresenter(view), BaseSignatureFormContract.Presenter {

    override fun onDestroy() {
    }
}
