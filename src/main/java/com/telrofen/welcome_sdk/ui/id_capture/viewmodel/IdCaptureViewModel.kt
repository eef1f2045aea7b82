package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.AnalyzingDocument
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.Init
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.ShowTheBackOfYourId
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Companion.SuccessfullyProcessedContinue
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.ToBackIdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.ToFrontIdScanResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.parameter.parametersOf

// Drives the ID capture screen: every event turns the current CaptureUiState into the next one.
internal class IdCaptureViewModel(
    val idScan: IdScan,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val screenNameHolder: ScreenNameHolder,
    private val initIdCaptureViewModel: InitIdCaptureViewModel,
    val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    val selectedIdType: IdScan.IdType,
    private val activityActionsHandler: ActivityActionsHandler,
    private val documentAnalyzerConfig: DocumentAnalyzer.Config,
    private val audioPermissionHandler: AudioPermissionHandler,
    val analytics: IdCaptureAnalytics,
) : ViewModel(), IncodeKoinComponent {

    // Where the captures are stored and uploaded from: the SDK's Koin gives it, for the module's settings, when the first
    // one is taken.
    val idCaptureRepository: IdCaptureRepository by lazy { getKoin().get { parametersOf(idScan) } }

    val frameAnalyzerWrapper get() = incodeCamera.frameAnalyzerWrapper

    // What the camera's analyzer finds in the frames.
    val documentAnalyzerEvents: Flow<DocumentAnalysisEvent> get() = incodeCamera.analyzerEvents

    // The frames the analyzer turned down, logged while the module streams its frames.
    val frameLogger = FrameLogger(idScan.streamFramesEnabled)

    // The automatic capture's candidate, while the countdown runs, and whether the photo taken is a manual capture.
    val captureResultHolder = CaptureResultHolder()

    // The fill-the-frame hint waits a moment the first time it shows.
    private val firstNoDocument = Ref.BooleanRef().apply { element = true }

    private var autoCaptureTimeout: Job? = null

    var documentType: DocumentType =
        if (selectedIdType == IdScan.IdType.PASSPORT) DocumentType.PASSPORT else DocumentType.FRONT_ID
        private set

    var isManualCaptureMode = false
        private set

    var shouldUseCondenseLayout = false
        private set

    private val mutableState = MutableStateFlow(
        with(CaptureUiState) {
            CaptureUiState(captureFrameSpec = CaptureUiState.CaptureFrameSpec.from(documentType, false)).Init()
        }
    )
    val state: StateFlow<CaptureUiState> = mutableState

    init {
        viewModelScope.launch {
            AbortEventFilter(AnalyzerEventFilter(documentAnalyzerEvents, this@IdCaptureViewModel))
                .map { it as DocumentAnalysisEvent.AnalysisAbortEvent }
                .collect(AnalysisAbortCollector(this@IdCaptureViewModel, firstNoDocument))
        }
        viewModelScope.launch {
            val documentEvents = DocumentEventFilterFlow(DocumentAnalysisFilterFlow(documentAnalyzerEvents, this@IdCaptureViewModel))
            CaptureCandidateFlow(documentEvents.filter { it is DocumentAnalysisEvent.CaptureCandidate }).collect { candidate ->
                // While the countdown runs, a later candidate goes to the better capture collector.
                val counting = captureResultHolder.autoCaptureResult
                if (counting == null) captureAutomatically(candidate)
                else BetterCaptureCollector(counting, this@IdCaptureViewModel).emit(candidate)
            }
        }
        startAutoCaptureTimeout()
    }

    fun updateUiState(reducer: (CaptureUiState) -> CaptureUiState) {
        mutableState.update(reducer)
    }

    // Analyzer hints only matter while the automatic capture is waiting for a document (not over a side's verdict or
    // the prompt to turn the ID over).
    fun shouldProcessAnalyzerEvents(): Boolean = state.value.let {
        !isManualCaptureMode && !it.showHelpDialog && it.analyzingDocumentModel == null && it.error == null &&
            it.infoModel == null && !it.transitionToBackIdShown
    }

    fun onEvent(event: IdCaptureUiEvent) {
        when (event) {
            IdCaptureUiEvent.HelpClicked -> updateUiState(HelpClickReducer)
            IdCaptureUiEvent.HelpScanClicked -> updateUiState(HelpLetsScanClickReducer)
            IdCaptureUiEvent.HelpCloseClicked -> updateUiState(CloseClickReducer(this))
            IdCaptureUiEvent.HelpManualScanClicked -> {
                isManualCaptureMode = true
                updateUiState(UpdateUiStateToManualCapture)
            }
            IdCaptureUiEvent.ManualCaptureClicked -> viewModelScope.launch { takePhoto(manual = true) }
            IdCaptureUiEvent.SmallScreenDeviceDetected -> {
                shouldUseCondenseLayout = true
                updateUiState {
                    it.copy(captureFrameSpec = it.captureFrameSpec.copy(condensedLayout = true, multiplier = 0.85f))
                }
            }
            IdCaptureUiEvent.RetryClicked,
            IdCaptureUiEvent.RetakeScanClicked -> updateUiState { it.Init() }
            IdCaptureUiEvent.ScanTheFrontClicked -> scan(DocumentType.FRONT_ID)
            IdCaptureUiEvent.ScanTheBackClicked -> {
                updateUiState { it.ShowTheBackOfYourId() }
                scan(DocumentType.BACK_ID)
            }
            IdCaptureUiEvent.ContinueClicked -> activityActionsHandler.closeScreenAction.invoke()
        }
    }

    // A capture candidate counts down on screen, while later candidates may replace it, then the photo is taken.
    private fun captureAutomatically(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        autoCaptureTimeout?.cancel()
        captureResultHolder.autoCaptureResult = candidate
        viewModelScope.launch {
            for (secsRemaining in COUNTDOWN_SECONDS downTo 1) {
                updateUiState(AutoCaptureObtainedMapper(secsRemaining))
                delay(1000)
            }
            captureResultHolder.autoCaptureResult = null
            takePhoto(manual = false)
        }
    }

    // Without a capture within the module's timeout, the user takes the photo by hand.
    private fun startAutoCaptureTimeout() {
        autoCaptureTimeout?.cancel()
        if (idScan.autoCaptureTimeout <= 0) return
        autoCaptureTimeout = viewModelScope.launch {
            delay(idScan.autoCaptureTimeout * 1000L)
            if (shouldProcessAnalyzerEvents()) {
                isManualCaptureMode = true
                updateUiState(TakePhotoManuallyMapper)
            }
        }
    }

    private suspend fun takePhoto(manual: Boolean) {
        captureResultHolder.manualCapture = manual
        updateUiState(TakingPhotoFlashMapper)
        updateUiState { it.AnalyzingDocument() }
        upload()
    }

    // The camera's next frame is stored and uploaded and its side's result published; the front of an ID then asks
    // for its back.
    private suspend fun upload() {
        val bitmap = callbackFlow { with(ManualCaptureCollector(this@IdCaptureViewModel)) { collectBitmaps() } }.first()
        runCatching { withContext(Dispatchers.IO) { StoreAndUploadResult(this@IdCaptureViewModel, bitmap)(this) } }
            .onSuccess { result ->
                ModuleResultsBus.post(
                    if (documentType == DocumentType.BACK_ID) ToBackIdScanResult(result) else ToFrontIdScanResult(result)
                )
                updateUiState {
                    if (documentType == DocumentType.FRONT_ID && !result.skipBackIdCapture) it.ShowTheBackOfYourId()
                    else it.SuccessfullyProcessedContinue()
                }
            }
            .onFailure { updateUiState(ShowErrorReducer(it, this)) }
    }

    // The camera module's injection checks (a virtual camera feeding the frames) are not in this build.
    suspend fun performInjectionDetection(scope: CoroutineScope) = Unit

    private fun scan(next: DocumentType) {
        documentType = next
        updateUiState {
            it.copy(
                captureFrameSpec = CaptureUiState.CaptureFrameSpec.from(next, it.captureFrameSpec.vertical),
                transitionToBackIdShown = false,
                showCameraPreview = true,
                showCaptureFrame = true,
            ).Init()
        }
        startAutoCaptureTimeout()
    }

    private companion object {
        const val COUNTDOWN_SECONDS = 3
    }
}
