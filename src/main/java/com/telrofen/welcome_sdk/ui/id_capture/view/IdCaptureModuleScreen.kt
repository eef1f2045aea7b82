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
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import org.koin.compose.KoinContext
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

// The ID capture module: the document choice, the camera permission, then the capture.
@Composable
internal fun IdCaptureModuleScreen(
    screenRecordingInitializer: ScreenRecordingInitializer,
    initIdCaptureViewModel: InitIdCaptureViewModel,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
    koinComponent: IncodeKoinComponent,
) {
    val step by initIdCaptureViewModel.step.collectAsState()
    when (step) {
        InitIdCaptureViewModel.Step.DOCUMENT_SELECTION -> DocumentSelectionScreen(
            onEvent = initIdCaptureViewModel::onEvent,
            onBack = activityActionsHandler.closeScreenAction,
        )
        // The permission and capture steps take their view models from the SDK's own Koin.
        InitIdCaptureViewModel.Step.PERMISSION -> KoinContext(koinComponent.getKoin()) {
            PermissionOnboardingEntryPoint(
                model = koinInject(parameters = { parametersOf(activityActionsHandler) }),
                onPermissionGranted = { initIdCaptureViewModel.onEvent(InitIdCaptureUiEvent.PermissionGranted) },
            )
        }
        InitIdCaptureViewModel.Step.CAPTURE -> KoinContext(koinComponent.getKoin()) { IdCaptureScreen(
            koinInject(),
            screenRecordingInitializer,
            initIdCaptureViewModel,
            initIdCaptureViewModel.idScanType,
            activityActionsHandler,
            audioPermissionHandler,
        ) }
    }
}
