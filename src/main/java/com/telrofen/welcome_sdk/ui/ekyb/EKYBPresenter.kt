/*
 * Runs EKYB checks on business form data and reports the outcome to both the view and a result
 * bus. processFormFields swaps the form for a processing indicator, wraps the fields in an
 * EKYBForm and hands it to processForm. processForm runs the repository call on the io scheduler
 * and handles the response on the Android main thread. Subscriptions are held in a shared
 * CompositeDisposable that onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EKYBPresenter(
    private val view: EKYBContract.View,
    private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYBContract.Presenter {

    /**
     * Holds every form subscription so onDestroy can dispose pending work; clear() still allows
     * new subscriptions afterwards.
     */
    private val disposables = CompositeDisposable()

    private fun publish(result: EKYBResult) =
        publishResult(IncodeWelcome.getInstance().getEKYBBus(), result)


    override fun onDestroy() {
        disposables.clear()
    }

    override fun processFormFields(businessName: String,
                                   houseNumber: String,
                                   street: String,
                                   addressLine2: String,
                                   country: String,
                                   city: String,
                                   state: String,
                                   zipCode: String,
                                   taxId: String) {
        view.hideForm()
        view.showProcessing()
        val form = EKYBForm(businessName,
            houseNumber,
            street,
            addressLine2,
            country,
            city,
            state,
            zipCode,
            taxId)
        processForm(form)
    }


    /**
     * Upstream work runs on the io scheduler; subscriber callbacks run on the main thread, where
     * the view may be touched.
     */
    private fun <T> applyIo(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun processForm(form: EKYBForm) {
        // The indicator is hidden on each emission, before mapping to the result checks; every
        // emission shows success and publishes SUCCESS.
        val observable = applyIo(repository.processEKYBChecks(form))
                .doOnNext { view.hideProcessing() }
                .map { it.getResultChecks() }

        disposables.add(
            observable.subscribe ({
                view.showResult(true)
                publish(EKYBResult(ResultCode.SUCCESS, it))
                },{
                    Timber.e(it)
                    if (it is NoConnectivityException) {
                        view.showNoNetworkMessage()
                    }
                    view.hideProcessing()
                    view.showResult(false)
                    publish(EKYBResult(ResultCode.ERROR))
                }
            )
        )
    }
}
