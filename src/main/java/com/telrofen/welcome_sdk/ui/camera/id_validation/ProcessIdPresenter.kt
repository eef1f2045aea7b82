/*
 * Runs ID processing through the repository and then either publishes an IdProcessResult on the
 * SDK's ID process bus or opens ReferredToExecutiveActivity. processId first prepares screen
 * recording for the ID front and back steps, then calls repo.processId on the io scheduler. It
 * stores the returned result pair on the main thread, and checkResultsAndContinue then judges the
 * front and back scan statuses. In test mode it skips all of this and publishes a success result
 * with dummy OCR data after two seconds. publishResult reads the stored result and falls back to
 * ERROR when none is held.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.annotation.SuppressLint
import android.app.Activity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ProcessIdPresenter @Inject constructor(
    private val repo: IncodeWelcomeRepository,
    view: ProcessIdContract.View
) : BaseModulePresenter(view), ProcessIdContract.Presenter {

    /**
     * Holds the processing subscription so onDestroy can clear it; the test-mode timer
     * subscription is not added here.
     */
    private val compositeDisposable = CompositeDisposable()

    private var idProcessResult: IdProcessResult? = null
    private var responseIdSummary: ResponseIdSummary? = null

    /**
     * Defaults to true; when it is false, a failed scan still publishes its result instead of
     * opening the referral screen.
     */
    private var enableIdSummaryScreen: Boolean = true

    /**
     * Before processId succeeds, or after it fails, any publish yields an ERROR result.
     */
    private fun currentResult(): IdProcessResult =
        idProcessResult ?: IdProcessResult(ResultCode.ERROR)

    private fun checkResultsAndContinue() {
        val idFront = repo.idFrontResult
        val idBack = repo.idBackResult
        val idSummary = responseIdSummary

        continueOrFinish(
            when {
                // Example: for a non-passport front whose summary requires a back side, both
                // statuses must be OK; if the back result is null, only skipBackIdCapture on the
                // front result lets it pass.
                idFront != null -> when {
                    (idFront.chosenIdType == IdScan.IdType.PASSPORT) || (idSummary?.isBackIdRequired() == false) -> {
                        // Passports and IDs without a required back side only need a valid front
                        idFront.isScanStatusOk()
                    }
                    else -> {
                        // Otherwise the back has to be valid too, unless its capture is skipped
                        idFront.isScanStatusOk()
                                && (idBack?.isScanStatusOk() == true || repo.idFrontResult?.skipBackIdCapture == true)
                    }
                }
                // ID front scan was skipped
                else -> {
                    // With no front result the scan counts as OK, so the stored result is
                    // published directly.
                    true
                }
            }
        )
    }

    /**
     * Publishes the result, unless the scan failed and the ID summary screen is enabled;
     * then [ReferredToExecutiveActivity] is opened instead.
     *
     * @param isScanOk data analysis was successful or not
     */
    private fun continueOrFinish(isScanOk: Boolean) {
        when {
            isScanOk || !enableIdSummaryScreen -> publishResult()
            else -> {
                // The cast assumes the view's context is an Activity.
                ReferredToExecutiveActivity.startForResult(mView.context as Activity)
            }
        }
    }

    private fun publishResultInternal(result: IdProcessResult) {
        val idProcessBus = IncodeWelcome.getInstance().idProcessBus
        publishResult(idProcessBus, result)
    }

    private fun publishResultWith(result: IdProcessResult) {
        publishResultInternal(result)
    }

    @SuppressLint("CheckResult")
    private fun interruptIfEmulator() {
        // The result is published in doFinally, so it is sent whether the timer completes or
        // errors.
        Completable
            .timer(2, TimeUnit.SECONDS)
            .doFinally { publishResultWith(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDummy())) }
            .subscribe({ }, { error -> Timber.e(error) })
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun processId(isSecondId: Boolean) {
        if (!IncodeWelcome.getInstance().isTestMode) {
            val s: Disposable = VideoRecordingStatus.prepareRecording(
                listOf(
                    ScreenRecordModule.ID_FRONT,
                    ScreenRecordModule.ID_BACK
                )
            )
                .andThen(repo.processId(isSecondId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        this.idProcessResult = pair.first
                        // Both fields are set before checkResultsAndContinue, which reads
                        // responseIdSummary and, through publishResult, idProcessResult.
                        this.responseIdSummary = pair.second
                        checkResultsAndContinue()
                    },
                    {
                        // Connectivity failures only show a message and publish nothing, so the
                        // module stays open.
                        if (it.isNoConnectivityException()) {
                            mView.showNoNetworkMessage()
                        } else {
                            Timber.e(it, "")
                            // Other failures publish ERROR directly, bypassing the summary-screen
                            // check.
                            publishResultWith(IdProcessResult(ResultCode.ERROR))
                        }
                    }
                )
            compositeDisposable.add(s)
        } else {
            interruptIfEmulator()
        }
    }

    override fun publishResult() {
        val result = currentResult()
        // Called from continueOrFinish and by the view, so it always sends the latest stored
        // result.
        publishResultWith(result)
    }

    override fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean) {
        // Only affects results that arrive after this call, since continueOrFinish reads the flag
        // at decision time.
        this.enableIdSummaryScreen = enableIdSummaryScreen
    }
}
