package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel

/**
 * Class encapsulating the CompareOtp server call to run is as an action
 * @param presenter Presenter executing the OTP flow
 * @param otp Otp to compare with the one previously sent to the user
 * @param channel Channel where te OTP was sent
 */
internal class CompareOtpAction(
		private val presenter: OtpPresenter, private val otp: String,
		private val channel: OtpCommunicationChannel
	): () -> Unit {
		override fun invoke() {
			runCompareOtp()
		}
	fun runCompareOtp() {
		presenter.compareOtp(otp, channel)
	}
}
