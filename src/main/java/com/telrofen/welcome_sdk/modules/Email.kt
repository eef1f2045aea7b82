package com.telrofen.welcome_sdk.modules

class Email(val otpVerificationEnabled: Boolean = false) : BaseModule(Modules.EMAIL) {
    class Builder {
        private var otpVerificationEnabled = false
        fun setOtpVerificationEnabled(value: Boolean) = apply { otpVerificationEnabled = value }
        fun build() = Email(otpVerificationEnabled)
    }
}
