/*
 * Asks the repository for a government identity validation on an IO thread and hands the status
 * code to the view on the main thread: 0 means verified, 1 means not verified, and any other code
 * is an error. Stream failures are logged and sent to the view's error callback. Subscriptions
 * live in one container that is cleared on destroy.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class GovernmentValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: GovernmentValidationContract.View
) : BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    /**
     * Holds the validate subscriptions so onDestroy can cancel them; clear, unlike dispose, leaves
     * the container usable for later calls.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    override fun publishResult(result: GovernmentValidationResult) {
        publishResult(
            IncodeWelcome.getInstance().governmentValidationBus,
            result
        )
    }

    override fun validate() {
        disposables.add(repository.processGovernmentValidation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.statusCode() }
            .doOnNext {
                when (it) {
                    0 -> view.onIdentityVerified()
                    1 -> view.onIdentityNotVerified()
                    else -> view.onGovernmentValidationError(it)
                }
            }
            .subscribe(RxHelpers.noOpConsumer, {
                Timber.e(it)
                view.onError(it)

            })
        )
    }

    /**
     * status is true only for code 0, so null or 1 both give false, while resultCode stays SUCCESS
     * either way.
     */
    fun publishSuccessResult(statusCode: Int?) {
        publishResult(GovernmentValidationResult(
            resultCode = ResultCode.SUCCESS,
            status = statusCode == 0
        ))
    }
}
