package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The steps before the capture: the document choice, the camera permission, then the capture itself.
internal class InitIdCaptureViewModel(val idScan: IdScan) : ViewModel() {

    enum class Step { DOCUMENT_SELECTION, PERMISSION, CAPTURE }

    private val mutableStep = MutableStateFlow(
        if (idScan.idType == null) Step.DOCUMENT_SELECTION else Step.PERMISSION
    )
    val step: StateFlow<Step> = mutableStep

    var idScanType: IdScan.IdType = idScan.idType ?: IdScan.IdType.ID
        private set

    fun onEvent(event: InitIdCaptureUiEvent) {
        when (event) {
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected -> {
                idScanType = IdScan.IdType.PASSPORT
                mutableStep.value = Step.PERMISSION
            }
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected -> {
                idScanType = IdScan.IdType.ID
                mutableStep.value = Step.PERMISSION
            }
            InitIdCaptureUiEvent.PermissionGranted,
            InitIdCaptureUiEvent.ContinueFromTutorial -> mutableStep.value = Step.CAPTURE
        }
    }
}
