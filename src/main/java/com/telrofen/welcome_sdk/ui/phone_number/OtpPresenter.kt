package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

// The OTP screen's presenter is not in the repository: written from its actions' calls, over the repository's OTP
// calls; without a network each call is offered again through its action.
internal class OtpPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: OtpContract.View,
    private val channel: OtpCommunicationChannel,
) : BasePresenter {
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    fun sendOtp() {
        disposables.add(repository.sendOtp(channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendOtpResponseHandler) { onError(it, SendOtpAction(this)) })
    }

    fun compareOtp(otp: String, channel: OtpCommunicationChannel) {
        disposables.add(repository.compareOtp(otp, channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onOtpCompared(it.isSuccess) }) { onError(it, CompareOtpAction(this, otp, channel)) })
    }

    private fun onError(throwable: Throwable, retryAction: () -> Unit) {
        Timber.e(throwable)
        if (throwable.isNoConnectivityException()) view.showNoNetworkMessage(retryAction)
    }
}
