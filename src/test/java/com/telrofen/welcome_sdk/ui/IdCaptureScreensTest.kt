package com.telrofen.welcome_sdk.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.view.DocumentSelectionScreen
import com.telrofen.welcome_sdk.ui.id_capture.view.TransitionToBackId
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.ShowErrorReducer
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.AbortEventFilter
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.BetterCaptureCollector
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.AnalyzerEventFilter
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.CaptureCandidateFlow
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.DocumentAnalysisFilterFlow
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.DocumentEventFilterFlow
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import androidx.camera.view.PreviewView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdCaptureScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun string(id: Int) = context.getString(id)

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun captureViewModel(
        idType: IdScan.IdType, timeout: Int = 0, streamFrames: Boolean = false, closed: () -> Unit = {},
    ): IdCaptureViewModel {
        val idScan = IdScan.Builder().setIdType(idType).setAutoCaptureTimeout(timeout).setStreamFramesEnabled(streamFrames).build()
        val config = DocumentAnalyzer.Config(false) { DocumentAnalyzer.DocumentSizeConstraint() }
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry(this)
        }
        return IdCaptureViewModel(
            idScan, ScreenRecordingInitializer(), ScreenNameHolder(), InitIdCaptureViewModel(idScan),
            IncodeCamera(context, owner, View(context), FrameAnalyzerWrapper(DocumentAnalyzer(config)) { 0 to 0 }), idType,
            object : ActivityActionsHandler { override val closeScreenAction = closed },
            config,
            object : AudioPermissionHandler {},
            IdCaptureAnalytics(),
        )
    }

    @Test
    fun documentChoiceOpensAndLeadsToThePermissionStep() {
        val events = mutableListOf<InitIdCaptureUiEvent>()
        val screen = ComposeScreens { DocumentSelectionScreen(onEvent = { events += it }, onBack = {}) }
        assertTrue(screen.texts().contains(string(R.string.onboard_sdk_id_document_selection_title)))

        screen.click(string(R.string.onboard_sdk_id_document_selection_passport))
        assertEquals(listOf(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected), events)

        val init = InitIdCaptureViewModel(IdScan.Builder().build())
        assertEquals(InitIdCaptureViewModel.Step.DOCUMENT_SELECTION, init.step.value)
        init.onEvent(events.single())
        assertEquals(IdScan.IdType.PASSPORT, init.idScanType)
        assertEquals(InitIdCaptureViewModel.Step.PERMISSION, init.step.value)
        init.onEvent(InitIdCaptureUiEvent.PermissionGranted)
        assertEquals(InitIdCaptureViewModel.Step.CAPTURE, init.step.value)
    }

    @Test
    fun captureActivityStartsWithItsModulesSettings() {
        IdCaptureActivity.start(context, IdScan.Builder().build())
        val activity = Robolectric.buildActivity(IdCaptureActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val screen = ComposeScreens(activity)
        assertTrue(screen.texts().contains(string(R.string.onboard_sdk_id_document_selection_identity_card)))
        assertEquals(InitIdCaptureViewModel.Step.DOCUMENT_SELECTION, activity.viewModel.step.value)
        assertTrue(IdCaptureVersionGate.doesCameraDependencyExist())

        // The permission step stops at its hidden permission name, so the screen with the settings is not shown.
        val passport = IdScan.Builder().setIdType(IdScan.IdType.PASSPORT).build()
        IdCaptureActivity.start(context, passport)
        assertEquals(IdCaptureActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        val started = IdCaptureActivity().viewModel
        assertEquals(passport, started.idScan)
        assertEquals(InitIdCaptureViewModel.Step.PERMISSION, started.step.value)
        assertEquals(IdScan.IdType.PASSPORT, started.idScanType)

        val koin = koinApplication { modules(IdCaptureModuleProvider.optionalIdCaptureModule()) }.koin
        val config = DocumentAnalyzer.Config(true) { DocumentAnalyzer.DocumentSizeConstraint() }
        val analyzer: DocumentAnalyzer = koin.get { parametersOf(config) }
        val camera: IncodeCamera<DocumentAnalysisEvent> = koin.get { parametersOf(context, activity, analyzer) }
        assertEquals(config, analyzer.config)
        assertTrue(camera.previewView is PreviewView)
    }

    // Restored in a new process, the screen never got its settings from start: it closes instead of crashing.
    @Test
    fun captureActivityRestoredWithoutItsSettingsCloses() {
        IdCaptureActivity::class.java.getDeclaredField("idScan").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(IdCaptureActivity::class.java).setup(Bundle()).get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun captureHelpAndManualCapture() {
        val model = captureViewModel(IdScan.IdType.ID)
        assertEquals(DocumentType.FRONT_ID, model.state.value.captureFrameSpec.documentType)
        assertTrue(model.shouldProcessAnalyzerEvents())

        model.onEvent(IdCaptureUiEvent.HelpClicked)
        assertTrue(model.state.value.showHelpDialog)
        assertFalse(model.shouldProcessAnalyzerEvents())
        model.onEvent(IdCaptureUiEvent.HelpCloseClicked)
        assertFalse(model.state.value.showHelpDialog)
        assertNull(model.state.value.bottomButton)

        model.onEvent(IdCaptureUiEvent.HelpClicked)
        model.onEvent(IdCaptureUiEvent.HelpManualScanClicked)
        assertTrue(model.isManualCaptureMode)
        assertEquals(CaptureUiState.BottomButton.CLOSE, model.state.value.bottomButton)
        assertFalse(model.shouldProcessAnalyzerEvents())
        model.onEvent(IdCaptureUiEvent.HelpClicked)
        model.onEvent(IdCaptureUiEvent.HelpCloseClicked)
        assertEquals(CaptureUiState.BottomButton.CLOSE, model.state.value.bottomButton)

        model.onEvent(IdCaptureUiEvent.ManualCaptureClicked)
        assertTrue(model.state.value.analyzingDocumentModel != null)
        assertTrue(model.captureResultHolder.isManualCapture())
        assertNull(model.state.value.bottomButton)
    }

    @Test
    fun frontThenBackOnASmallScreen() {
        var closed = false
        val model = captureViewModel(IdScan.IdType.ID) { closed = true }
        model.onEvent(IdCaptureUiEvent.SmallScreenDeviceDetected)
        assertTrue(model.state.value.captureFrameSpec.condensedLayout)
        assertTrue(model.shouldUseCondenseLayout)

        model.onEvent(IdCaptureUiEvent.ScanTheBackClicked)
        assertEquals(DocumentType.BACK_ID, model.documentType)
        assertEquals(DocumentType.BACK_ID, model.state.value.captureFrameSpec.documentType)

        model.updateUiState(ShowErrorReducer(IdCaptureUploadError.WrongSide(), model))
        assertEquals(0.85f, model.state.value.captureFrameSpec.multiplier)
        assertEquals(R.string.onboard_sdk_id_capture_error_side, model.state.value.infoModel!!.subtitleResId)
        model.onEvent(IdCaptureUiEvent.RetryClicked)
        assertNull(model.state.value.error)

        model.onEvent(IdCaptureUiEvent.ContinueClicked)
        assertTrue(closed)
        assertEquals(DocumentType.PASSPORT, captureViewModel(IdScan.IdType.PASSPORT).documentType)
    }

    @Test
    fun uploadErrorsShowTheirMessageAndOnlyNetworkOnesOfferRetry() {
        val glare = IdCapturePresentableError.from(IdCaptureUploadError.Glare())
        assertEquals(R.string.onboard_sdk_id_capture_error_glare, glare.subtitle)
        assertEquals(CaptureUiState.BottomButton.Default, glare.actionButton)
        assertEquals(3, IdCaptureUploadError.Glare().scanStatus())
        assertEquals(-1, IdCaptureUploadError.WrongSide().scanStatus())

        val offline = IdCapturePresentableError.from(NoConnectivityException())
        assertEquals(R.string.onboard_sdk_no_internet_connection, offline.subtitle)
        assertEquals(CaptureUiState.BottomButton.Retry, offline.actionButton)

        val other = IdCapturePresentableError.from(IllegalStateException())
        assertEquals(R.string.onboard_sdk_unknown_server_error, other.subtitle)
        assertEquals(R.string.onboard_sdk_id_capture_error_title, other.title)
    }

    @Test
    fun backOfTheIdPromptOpens() {
        val screen = ComposeScreens { TransitionToBackId() }
        assertTrue(screen.texts().contains(string(R.string.onboard_sdk_id_capture_show_the_back)))
    }

    @Test
    fun analyzerHintsReachTheScreenOnlyWhileItWaitsForADocument() = kotlinx.coroutines.runBlocking {
        val glare = DocumentAnalysisEvent.Glare("glare", emptyMap())
        val events = kotlinx.coroutines.flow.flowOf(glare, DocumentAnalysisEvent.BoundsDetected, DocumentAnalysisEvent.CaptureCandidate)
        assertEquals(listOf(glare), AbortEventFilter(events).toList())
        assertEquals(
            listOf(DocumentAnalysisEvent.BoundsDetected, DocumentAnalysisEvent.CaptureCandidate),
            DocumentEventFilterFlow(events).toList(),
        )
        assertEquals(
            listOf(DocumentAnalysisEvent.CaptureCandidate),
            CaptureCandidateFlow(kotlinx.coroutines.flow.flowOf(DocumentAnalysisEvent.CaptureCandidate)).toList(),
        )

        val model = captureViewModel(IdScan.IdType.ID)
        assertEquals(3, AnalyzerEventFilter(events, model).toList().size)
        assertEquals(3, DocumentAnalysisFilterFlow(events, model).toList().size)
        model.onEvent(IdCaptureUiEvent.HelpClicked)
        assertEquals(0, AnalyzerEventFilter(events, model).toList().size)
        model.onEvent(IdCaptureUiEvent.HelpManualScanClicked)
        assertEquals(0, DocumentAnalysisFilterFlow(events, model).toList().size)
    }

    // The camera stand-in delivers what its analyzer is handed: hints show one at a time, each turned-down frame's reason
    // goes to the analytics and, while the module streams its frames, to the frame log; a capture candidate counts
    // down and takes the photo; without a capture within the module's timeout the capture turns manual.
    @Test
    fun analyzerEventsShowHintsAndCaptureAutomatically() {
        val model = captureViewModel(IdScan.IdType.ID, timeout = 10, streamFrames = true)
        val analyzer = model.frameAnalyzerWrapper.analyzer as DocumentAnalyzer
        fun deliver(event: DocumentAnalysisEvent) = analyzer.onAnalysisResult(event).also { idle() }

        deliver(DocumentAnalysisEvent.NoDocumentDetected("none", mapOf("frame" to 1)))
        assertTrue(model.state.value.showFillTheFrameAnimation)
        assertTrue(model.state.value.delayFillTheFrameAnimation)
        deliver(DocumentAnalysisEvent.Glare("glare", mapOf("frame" to 1)))
        assertNull(model.state.value.suggestionBoxModel)
        idle(1500)
        assertEquals(R.string.onboard_sdk_id_capture_help_glare_title, model.state.value.suggestionBoxModel!!.titleResId)
        assertFalse(model.state.value.showFillTheFrameAnimation)
        idle(1500)
        deliver(DocumentAnalysisEvent.Blur("blur", mapOf("frame" to 1)))
        assertEquals(R.string.onboard_sdk_id_capture_help_blur_title, model.state.value.suggestionBoxModel!!.titleResId)
        idle(1500)
        deliver(DocumentAnalysisEvent.NotAligned("aligned", mapOf("frame" to 1)))
        assertEquals(R.string.onboard_sdk_id_capture_help_align_title, model.state.value.suggestionBoxModel!!.titleResId)
        idle(1500)
        deliver(DocumentAnalysisEvent.TooDark("dark", mapOf("frame" to 1)))
        assertEquals(R.string.onboard_sdk_id_capture_help_darkness_title, model.state.value.suggestionBoxModel!!.titleResId)
        idle(1500)
        deliver(DocumentAnalysisEvent.NoDocumentDetected("none", mapOf("frame" to 2)))
        assertFalse(model.state.value.delayFillTheFrameAnimation)
        assertEquals(listOf("none", "glare", "blur", "aligned", "dark", "none"), model.analytics.eventValues)
        val lastFrame = model.frameLogger.frameLogs.last()
        assertEquals(6, model.frameLogger.frameLogs.size)
        assertEquals(DocumentType.FRONT_ID, lastFrame.documentType)
        assertEquals(mapOf("frame" to 2), lastFrame.captureInfo)
        assertTrue(lastFrame.event is DocumentAnalysisEvent.NoDocumentDetected)

        model.onEvent(IdCaptureUiEvent.HelpClicked)
        deliver(DocumentAnalysisEvent.Glare("glare", mapOf("frame" to 1)))
        deliver(DocumentAnalysisEvent.CaptureCandidate)
        assertTrue(model.state.value.showFillTheFrameAnimation)
        assertNull(model.state.value.shooterCounterValue)
        model.onEvent(IdCaptureUiEvent.HelpCloseClicked)

        deliver(DocumentAnalysisEvent.BoundsDetected)
        assertNull(model.state.value.shooterCounterValue)
        deliver(DocumentAnalysisEvent.CaptureCandidate)
        assertEquals(3, model.state.value.shooterCounterValue)
        idle(1000)
        assertEquals(2, model.state.value.shooterCounterValue)
        assertNull(model.frameAnalyzerWrapper.onBitmapCallback)
        idle(2000)
        assertNull(model.state.value.shooterCounterValue)
        assertTrue(model.state.value.analyzingDocumentModel != null)
        assertFalse(model.captureResultHolder.isManualCapture())
        assertTrue(model.frameAnalyzerWrapper.onBitmapCallback != null)
        idle(10_000)
        assertFalse(model.isManualCaptureMode)

        // Nor does a candidate start a capture over the prompt to turn the ID over or over a side's verdict.
        val turned = captureViewModel(IdScan.IdType.ID)
        fun candidate() = (turned.frameAnalyzerWrapper.analyzer as DocumentAnalyzer).onAnalysisResult(DocumentAnalysisEvent.CaptureCandidate).also { idle() }
        turned.updateUiState { with(CaptureUiState) { it.ShowTheBackOfYourId() } }
        candidate()
        assertNull(turned.state.value.shooterCounterValue)
        turned.onEvent(IdCaptureUiEvent.ScanTheBackClicked)
        turned.updateUiState { with(CaptureUiState) { it.SuccessfullyProcessedContinue() } }
        candidate()
        assertNull(turned.state.value.shooterCounterValue)

        // A module that streams no frames logs none; the analytics still get the reason.
        val waiting = captureViewModel(IdScan.IdType.ID, timeout = 10)
        (waiting.frameAnalyzerWrapper.analyzer as DocumentAnalyzer).onAnalysisResult(DocumentAnalysisEvent.Blur("blur", emptyMap()))
        idle(9_000)
        assertEquals(listOf("blur"), waiting.analytics.eventValues)
        assertTrue(waiting.frameLogger.frameLogs.isEmpty())
        assertFalse(waiting.isManualCaptureMode)
        idle(1_000)
        assertTrue(waiting.isManualCaptureMode)
        assertEquals(CaptureUiState.BottomButton.CLOSE, waiting.state.value.bottomButton)
    }

    // A later candidate during the countdown goes to the better capture collector, which stops at its hidden log
    // message; the countdown still takes the photo.
    @Test
    fun aLaterCandidateDuringTheCountdownStopsAtTheBetterCaptureLogMessage() {
        val model = captureViewModel(IdScan.IdType.ID)
        val analyzer = model.frameAnalyzerWrapper.analyzer as DocumentAnalyzer
        analyzer.onAnalysisResult(DocumentAnalysisEvent.CaptureCandidate).also { idle() }
        assertEquals(3, model.state.value.shooterCounterValue)
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, error -> errors += error }
        try {
            analyzer.onAnalysisResult(DocumentAnalysisEvent.CaptureCandidate).also { idle() }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertTrue(errors.single().stackTrace.any { it.className.startsWith(BetterCaptureCollector::class.java.name) })
        idle(3000)
        assertTrue(model.frameAnalyzerWrapper.onBitmapCallback != null)
    }
}
