package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.ui.BaseView

class OtpContract {
    interface View : BaseView {
        fun onOtpCompared(matches: Boolean)
    }
}
