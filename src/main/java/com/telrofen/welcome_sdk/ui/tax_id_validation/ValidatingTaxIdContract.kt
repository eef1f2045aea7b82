package com.telrofen.welcome_sdk.ui.tax_id_validation

import com.telrofen.welcome_sdk.ui.BaseView

class ValidatingTaxIdContract {
    interface ValidatingTaxIdView : BaseView {
        fun updateUiState(isSuccess: Boolean)
        fun goBackToTaxInputFragment()
    }
}
