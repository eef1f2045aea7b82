package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.Completable

class FaceMatchContract {
    interface View : BaseView {
        fun setupViewState(viewState: FaceMatchViewState)
        fun showProgressWithoutAnimation(livenessHidden: Boolean)
        fun startAnimation(): Completable
        fun showLivenessCheckResult(passed: Boolean)
        fun showResultAnimationMode(result: FaceMatchResult)
        fun showResultSubmitOnlyMode(result: FaceMatchResult)
    }

    interface Presenter : BasePresenter
}
