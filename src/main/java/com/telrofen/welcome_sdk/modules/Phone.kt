package com.telrofen.welcome_sdk.modules

class Phone(val otpVerificationEnabled: Boolean = false) : BaseModule(Modules.PHONE) {
    class Builder {
        private var otpVerificationEnabled = false
        fun setOtpVerificationEnabled(value: Boolean) = apply { otpVerificationEnabled = value }
        fun build() = Phone(otpVerificationEnabled)
    }
}
