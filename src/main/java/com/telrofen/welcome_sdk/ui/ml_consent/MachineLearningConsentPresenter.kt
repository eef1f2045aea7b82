/*
 * Fetches a machine-learning consent from the repository, shows it, then submits the user's choice
 * and publishes a MachineLearningConsentResult to the bus from IncodeWelcome. Both repository
 * calls run on the IO scheduler and deliver on the Android main thread. The consent id from a
 * successful fetch is kept in a field and sent with the submission, so getConsent should succeed
 * before submitConsent runs. Either failure is logged and published as an ERROR result, and every
 * subscription is held in one CompositeDisposable that onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class MachineLearningConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: MachineLearningConsentContract.View
) : BaseModulePresenter(view), MachineLearningConsentContract.Presenter {

    private val disposables = CompositeDisposable()
    /**
     * Set only by a successful fetch; submitConsent passes null if no fetch has succeeded yet.
     */
    private var machineLearningConsentId: String? = null

    override fun getConsent(regulationType: String, language: String, type: String) {
        val observable = repository.fetchConsent(regulationType, language, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            observable.subscribe(
                { consent ->
                    machineLearningConsentId = consent.id
                    view.showConsent(consent.regulationType, consent.language)
                },
                GetConsentErrorLogger(this)
            )
        )
    }

    override fun onDestroy() {
        // Disposes pending fetch and submit calls so their callbacks stop after destroy; clear
        // (not dispose) leaves the container usable for later additions.
        disposables.clear()
    }

    override fun publishResult(machineLearningConsentResult: MachineLearningConsentResult) {
        val bus = IncodeWelcome.getInstance().getMachineLearningConsentBus()
        publishResult(bus, machineLearningConsentResult)
    }

    override fun submitConsent(isSigned: Boolean) {
        val observable = repository.addConsent(isSigned, machineLearningConsentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            observable.subscribe(
                { success ->
                    publishResult(
                        MachineLearningConsentResult(
                            ResultCode.SUCCESS,
                            null,
                            success.isSuccess
                        )
                    )
                },
                SubmitConsentErrorHandler(this)
            )
        )
    }

    private class SubmitConsentErrorHandler(
        private val presenter: MachineLearningConsentPresenter
    ) : (Throwable?) -> Unit {
        override fun invoke(error: Throwable?) {
            Timber.e(error, "")
            presenter.publishResult(
                MachineLearningConsentResult(
                    ResultCode.ERROR,
                    error
                )
            )
        }
    }

    /**
     * Besides logging, it publishes an ERROR result, so a failed fetch ends the flow without
     * calling showConsent.
     */
    private class GetConsentErrorLogger(
        private val presenter: MachineLearningConsentPresenter
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.e(error, "")
            presenter.publishResult(MachineLearningConsentResult(ResultCode.ERROR, error))
        }
    }
}
