package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOnboardingEntryPoint
import org.koin.compose.koinInject

// The ID capture module: the document choice, the camera permission, then the capture.
@Composable
internal fun IdCaptureModuleScreen(
    screenRecordingInitializer: ScreenRecordingInitializer,
    initIdCaptureViewModel: InitIdCaptureViewModel,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    val step by initIdCaptureViewModel.step.collectAsState()
    when (step) {
        InitIdCaptureViewModel.Step.DOCUMENT_SELECTION -> DocumentSelectionScreen(
            onEvent = initIdCaptureViewModel::onEvent,
            onBack = activityActionsHandler.closeScreenAction,
        )
        InitIdCaptureViewModel.Step.PERMISSION -> PermissionOnboardingEntryPoint(
            model = koinInject(),
            onPermissionGranted = { initIdCaptureViewModel.onEvent(InitIdCaptureUiEvent.PermissionGranted) },
        )
        InitIdCaptureViewModel.Step.CAPTURE -> IdCaptureScreen(
            koinInject(),
            screenRecordingInitializer,
            initIdCaptureViewModel,
            initIdCaptureViewModel.idScanType,
            activityActionsHandler,
            audioPermissionHandler,
        )
    }
}
