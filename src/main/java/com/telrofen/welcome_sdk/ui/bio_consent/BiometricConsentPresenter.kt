package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class BiometricConsentPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: BiometricConsentContract.View
) : BaseModulePresenter(view), BiometricConsentContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    // Sends the user's answer to the consent and closes the screen once it is stored.
    override fun submitConsent(isSigned: Boolean, consentId: String) {
        disposables.add(
            incodeWelcomeRepository.addConsent(isSigned, consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.closeScreen() }, { error -> Timber.e(error) })
        )
    }
}
