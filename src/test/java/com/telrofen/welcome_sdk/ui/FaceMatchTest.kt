package com.telrofen.welcome_sdk.ui

import android.content.Context
import com.telrofen.server.OnboardingServer
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchContract
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchPresenter
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchViewState
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The face match's screen is not in the repository: its presenter is driven through its contract.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaceMatchTest {

    private val server = OnboardingServer(0).start()
    private val repository = ScreenRepository(server, "token-face")
    private val clock = TestScheduler()
    private val shown = mutableListOf<String>()

    private val view = object : FaceMatchContract.View {
        override val screenHeight = 0
        override val screenWidth = 0
        override val screenDensity = 1f
        override val context: Context = RuntimeEnvironment.getApplication()
        override fun closeScreen() { shown += "closed" }
        override fun showNoNetworkMessage() {}
        override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {}
        override fun setupViewState(viewState: FaceMatchViewState) {}
        override fun showProgressWithoutAnimation(livenessHidden: Boolean) { shown += "progress" }
        override fun startAnimation(): Completable = Completable.complete().also { shown += "animation" }
        override fun showLivenessCheckResult(passed: Boolean) { shown += "live $passed" }
        override fun showResultAnimationMode(result: FaceMatchResult) { shown += "result" }
        override fun showResultSubmitOnlyMode(result: FaceMatchResult) { shown += "submit-only result" }
    }

    init {
        ScreenRepository.runAtOnce()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun match(category: IdCategory, testMode: Boolean = false): List<FaceMatchResult> {
        val results = IncodeWelcome.getInstance().faceMatchBus.test()
        FaceMatchPresenter(view, repository, false, false, testMode, IncodeWelcome.getInstance().faceMatchBus,
            FaceMatch(FaceMatch.MatchType.ID_SELFIE, false, category), uiScheduler = Schedulers.trampoline(),
            ioScheduler = Schedulers.trampoline()).startProcessing()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        return results.values()
    }

    @Test
    fun faceMatchIsProcessedAndPublished() {
        val result = match(IdCategory.FIRST).single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        val face = repository.processFace(FaceMatch.MatchType.ID_SELFIE, false).blockingGet()
        assertEquals(face.score, result.matchFacesScore, 0.0)
        assertEquals(listOf(IdCategory.FIRST), result.idCategories)
        assertEquals(listOf("progress", "closed"), shown)
    }

    // Without the liveness animation the result waits a second on the presenter's UI scheduler.
    @Test
    fun resultIsPublishedOnTheUiScheduler() {
        val ui = TestScheduler()
        val results = IncodeWelcome.getInstance().faceMatchBus.test()
        FaceMatchPresenter(view, repository, false, false, false, IncodeWelcome.getInstance().faceMatchBus,
            FaceMatch(FaceMatch.MatchType.ID_SELFIE, false, IdCategory.FIRST), uiScheduler = ui,
            ioScheduler = Schedulers.trampoline()).startProcessing()
        ui.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
    }

    // The first ID's match leaves the face database alone, the second's asks it; a failure is a general error,
    // and the test mode reports the emulator.
    @Test
    fun faceMatchRules() {
        val second = match(IdCategory.SECOND).single()
        assertEquals(repository.processFace(FaceMatch.MatchType.ID_SELFIE, true).blockingGet().score, second.matchFacesScore, 0.0)
        server.stop()
        assertEquals(ResultCode.GENERAL_ERROR, match(IdCategory.FIRST).single().resultCode)
        assertEquals(ResultCode.EMULATOR_DETECTED, match(IdCategory.FIRST, testMode = true).single().resultCode)
    }
}
