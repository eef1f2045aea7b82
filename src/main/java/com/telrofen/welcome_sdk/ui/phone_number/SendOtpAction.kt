package com.telrofen.welcome_sdk.ui.phone_number

/**
 * Class encapsulating the SendOtp server call to run is as an action
 * @param presenter Presenter executing the OTP flow
 */
internal class SendOtpAction(private val presenter: OtpPresenter): () -> Unit {
		override fun invoke() {
			runSendOtp()
		}
	fun runSendOtp() {
		presenter.sendOtp()
	}
}
