/*
 * Runs a face-match screen as one Rx chain. It shows an initial view state or a progress view,
 * checks recording status, fetches face-processing results from the repository on the IO
 * scheduler, then plays the result sequence and publishes to the bus. The chain lives in a
 * CompositeDisposable that onDestroy clears, which stops emission once the screen is gone. Errors
 * before the result step turn into a GENERAL_ERROR result with no categories; later errors are
 * only logged. In test mode a fixed EMULATOR_DETECTED result replaces the computed one, while
 * cancellation publishes directly.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import androidx.annotation.VisibleForTesting
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Processes the face match, shows its states on the view
 * and publishes the result.
 */

internal class FaceMatchPresenter(
    private val view: FaceMatchContract.View,
    private val repository: IncodeWelcomeRepository,
    private val spoofAttempt: Boolean,
    private val isSubmitOnlyMode: Boolean,
    private val isTestMode: Boolean,
    private val faceMatchBus: Subject<FaceMatchResult>,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(
        repository
    ),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view),
    FaceMatchContract.Presenter {

    /**
     * Holds the subscription created by startProcessing so onDestroy can drop it; visible so tests
     * can inspect it.
     */
    @VisibleForTesting
    val disposables = CompositeDisposable()

    //flag is true in submitOnly mode, or when liveness is not shown
    private val skipViewStateGeneration = isSubmitOnlyMode || !faceMatch.showLiveness

    private var approval = false

    /**
     * Built only when test mode publishes; every score is set to -1.0 and only the categories come
     * from faceMatch.
     */
    private val testModeResult by lazy {
        FaceMatchResult(
            ResultCode.EMULATOR_DETECTED,
            goldCoinScore = -1.0,
            liveFaceScore = -1.0,
            superGoldCoinScore = -1.0,
            matchFacesScore = -1.0,
            idCategories = faceMatch.idCategories
        )
    }

    /**
     * ignoreElement turns the generated state into a Completable, so the recording check waits
     * until setupViewState has run on the UI scheduler.
     */
    private fun setupInitialViewState(): Completable {
        return if (!skipViewStateGeneration) {
            viewStateGenerator
                .generate(faceMatch)
                .observeOn(uiScheduler)
                .doOnSuccess(view::setupViewState)
                .ignoreElement()
        } else {
            Completable.fromAction(::showProgress).subscribeOn(uiScheduler)
        }
    }

    private fun processFace(): Single<FaceMatchResult> {
        // With two or more categories both repository calls run, and the true-flag call supplies
        // the score passed as the third argument. With one category containing FIRST, only the
        // false-flag call runs. Otherwise, including an empty list, only the true-flag call runs
        // and reuses its own score.
        return if (faceMatch.idCategories.size > 1)
            repository.processFace(faceMatch.processId, false)
                .zipWith(
                    repository.processFace(faceMatch.processId, true)
                ) { face, faceDatabase ->
                    face.toFaceMatchResult(
                        faceMatch.idCategories,
                        faceMatch.processId,
                        faceDatabase.score
                    )
                }
        else
            when {
                faceMatch.idCategories.contains(IdCategory.FIRST) -> {
                    repository.processFace(faceMatch.processId, false)
                        .flatMap { face ->
                            Single.just(
                                ResponseProcessFace.createFaceMatchResult(
                                    face,
                                    faceMatch.idCategories,
                                    faceMatch.processId
                                )
                            )
                        }
                }
                else -> repository.processFace(faceMatch.processId, true)
                    .flatMap { face ->
                        Single.just(
                            face.toFaceMatchResult(
                                faceMatch.idCategories,
                                faceMatch.processId,
                                face.score
                            )
                        )
                    }
            }
    }

    // Seconds to wait after showing the liveness check result
    private fun resultDelay(): Long {
        // Submit-only mode holds the liveness result longer, 3 seconds instead of 1.
        return if (isSubmitOnlyMode) 3 else 1
    }

    /**
     * The result is shown first, the liveness result 1 second later, and completion comes
     * resultDelay() seconds after that: 2 seconds in total normally, 4 in submit-only mode.
     */
    private fun proceedWithResults(result: FaceMatchResult): Completable {
        return Completable.fromAction { showResult(result) }
            .delay(1, TimeUnit.SECONDS, uiScheduler)
            .doOnComplete(::showLivenessCheckResult)
            .delay(resultDelay(), TimeUnit.SECONDS, uiScheduler)
    }

    /**
     * In test mode the computed result is discarded, so subscribers only ever see testModeResult.
     */
    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        if (!isTestMode) publishFaceMatchResult(result)
        else publishFaceMatchResult(testModeResult)
    }

    private fun publishFaceMatchResult(result: FaceMatchResult) {
        publishResult(faceMatchBus, result)
    }

    /**
     * Publishes a user cancelled face match result.
     */
    fun handleUserCancelled() {
        // Only the code and categories are set; every other field keeps the constructor defaults.
        val result = FaceMatchResult(
            ResultCode.USER_CANCELLED,
            idCategories = faceMatch.idCategories
        )
        publishResult(faceMatchBus, result)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Order matters: the view is prepared before the recording check, and processFace is
     * subscribed only after both complete. Results are moved back to the UI scheduler before any
     * view call.
     */
    fun startProcessing() {
        disposables.add(
            setupInitialViewState()
                .andThen(VideoRecordingStatus.checkRecordingStatus(listOf(ScreenRecordModule.FACE_MATCH)))
                .andThen(processFace().subscribeOn(ioScheduler))
                .onErrorResumeNext { _: Throwable ->
                    Single.just(
                        FaceMatchResult(
                            ResultCode.GENERAL_ERROR,
                            idCategories = emptyList()
                        )
                    )
                }
                .observeOn(uiScheduler)
                .flatMap { result ->
                    if (faceMatch.showLiveness)
                        // The animation must finish before the result sequence starts. Without
                        // liveness a fixed 1-second pause precedes publishing.
                        view.startAnimation()
                            .andThen(proceedWithResults(result))
                            .andThen(Single.just(result))
                    else
                        Completable.timer(1, TimeUnit.SECONDS, uiScheduler)
                            .andThen(Single.just(result))
                }
                .subscribe(::publishResultOrDefaultToTestModeIfEnabled, Timber::e)
        )

    }

    private fun showProgress() {
        // The flag is true exactly when liveness is hidden.
        view.showProgressWithoutAnimation(!faceMatch.showLiveness)
    }

    private fun showLivenessCheckResult() {
        // The flag is true when no spoof attempt was reported.
        view.showLivenessCheckResult(!spoofAttempt)
    }

    private fun showResult(result: FaceMatchResult) {
        // Submit-only mode uses its own view method instead of the animated result.
        if (!isSubmitOnlyMode)
            view.showResultAnimationMode(result)
        else
            view.showResultSubmitOnlyMode(result)
    }
}
