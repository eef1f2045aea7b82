package com.telrofen.welcome_sdk.ui.id_capture.view

import android.text.TextUtils
import android.view.MotionEvent
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

@Composable
fun IdCaptureScreen(
    screenNameHolder: ScreenNameHolder,
    screenRecordingInitializer: ScreenRecordingInitializer,
    initIdCaptureViewModel: InitIdCaptureViewModel,
    idScanType: IdScan.IdType,
    activityActionsHandler: ActivityActionsHandler,
    audioPermissionHandler: AudioPermissionHandler,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val sizeConstraint = remember {
        mutableStateOf(
            DocumentAnalyzer.DocumentSizeConstraint()
        )
    }
    val documentAnalyzerConfig = remember {
        DocumentAnalyzer.Config(
            false,
            sizeConstraint = { sizeConstraint.value }
        )
    }
    val documentAnalyzer: DocumentAnalyzer =
        koinInject(
            parameters = {
                parametersOf(documentAnalyzerConfig)
            }
        )
    val incodeCamera: IncodeCamera<DocumentAnalysisEvent> =
        koinInject(
            parameters = {
                parametersOf(context.applicationContext, lifecycleOwner, documentAnalyzer)
            }
        )
    val idCaptureViewModel: IdCaptureViewModel =
        koinViewModel(
            parameters = {
                parametersOf(
                    initIdCaptureViewModel.idScan,
                    screenRecordingInitializer,
                    screenNameHolder,
                    initIdCaptureViewModel,
                    incodeCamera,
                    idScanType,
                    activityActionsHandler,
                    documentAnalyzerConfig,
                    audioPermissionHandler
                )
            }
        )

    val condensedFrameScale = remember {
        mutableFloatStateOf(3.6f)
    }

    val captureUiState = idCaptureViewModel.state
        .collectAsStateWithLifecycle()

    condensedFrameScale.floatValue =
        if (captureUiState.value.captureFrameSpec.condensedLayout)
            6.2f
        else
            3.6f


    LaunchedEffect(key1 = captureUiState.value.captureFrameSpec) {
        sizeConstraint.value = DocumentAnalyzer.DocumentSizeConstraint(
            0.73f,
            0.98f,
            captureUiState.value.captureFrameSpec.multiplier
        )
    }


    CompositionLocalProvider(LocalCondensedFrameScale provides condensedFrameScale.floatValue) {
        CaptureScreenContent(
            captureUiState,
            { idCaptureViewModel.onEvent(it) },
            incodeCamera.previewView
        )
    }

    val condensedLayout = captureUiState.value.captureFrameSpec.condensedLayout
    // The log prefix is stored encoded and decoded at run time
    val logPrefix = arrayOfNulls<Any>(1)
    decodeString(
        277 - ExpandableListView.getPackedPositionGroup(0L),
        MotionEvent.axisFromString("") + 29,
        (63621 - TextUtils.indexOf("", '0')).toChar(),
        logPrefix
    )
    Timber.d((logPrefix[0] as String).intern() + condensedLayout)
}
