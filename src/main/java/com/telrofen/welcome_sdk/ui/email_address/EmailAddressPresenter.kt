/*
 * Submits an email address and reports the outcome on the result bus or to the listener. In
 * capture-only mode the email is published as SUCCESS with no network call. Otherwise the
 * repository call runs on the io scheduler and delivers on the main thread. Success leads to the
 * listener's OTP step or to SUCCESS. SubmitEmailErrorHandler offers a retry on connectivity errors
 * and publishes ERROR for all other errors.
 */
package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import timber.log.Timber

class EmailAddressPresenter(
    private val repository: IncodeWelcomeRepository,
    private val emailAddressBus: Subject<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean,
) : BaseModulePresenter(view), BasePresenter {
    /**
     * Holds the pending addEmail subscription so that onDestroy can clear it and no callback
     * reaches the view afterwards.
     */
    private val disposables = CompositeDisposable()

    private fun publish(result: EmailAddressResult) {
        publishResult(emailAddressBus, result)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    fun submitEmail(email: String) {
        // In capture-only mode nothing here turns the button back on; in the network path
        // doFinally re-enables it after success or error.
        view.enableContinueButton(false)
        if (isCaptureOnlyMode) {
            publish(EmailAddressResult(resultCode = ResultCode.SUCCESS, email = email))
        } else {
            disposables.add(repository.addEmail(email, isOtpVerificationEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.enableContinueButton(true) }
                .subscribe({
                    // A response with isSuccess false publishes nothing, so only doFinally's
                    // re-enable happens.
                    if (it.isSuccess) {
                        if (isOtpVerificationEnabled) {
                            listener.onEmailProvidedOtpRequired(email)
                        } else {
                            publish(EmailAddressResult(resultCode = ResultCode.SUCCESS, email = email))
                        }
                    }
                }, SubmitEmailErrorHandler(this, email)))
        }
    }

    private class SubmitEmailErrorHandler(
        private val presenter: EmailAddressPresenter,
        private val email: String,
    ) : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            // Connectivity errors keep the screen open and let the user resubmit the same email,
            // while any other error ends the step with ERROR.
            if (throwable.isNoConnectivityException()) {
                Timber.e(throwable, "")
                presenter.view.showNoNetworkMessage(RetrySubmitEmailAction(presenter, email))
            } else {
                Timber.e(throwable, "")
                presenter.publish(EmailAddressResult(resultCode = ResultCode.ERROR, error = throwable))
            }
        }
    }
}
