package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

private var checkDigitSeed: Int = 0
private var obbIndex: Int = 0

@Composable
fun CaptureScreenContent(
    state: State<CaptureUiState>,
    onEvent: (IdCaptureUiEvent) -> Unit,
    cameraView: View,
) {
    val i1 = checkDigitSeed + 119
    obbIndex = i1 % 128
    val uiState = state.value
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter,
    ) {
        CameraPreviewWithOverlay(
            cameraView = cameraView,
            uiState = uiState,
            onEvent = onEvent,
        )

        if (uiState.transitionToBackIdShown) {
            val i11 = obbIndex + 69
            checkDigitSeed = i11 % 128
            // Shows the back-of-ID transition through the shared dispatcher
            dispatchArgs(arrayOf<Any>(currentComposer, 0), 428205508, -428205506, 0)
        }

        uiState.infoModel?.let { infoModel ->
            val title = stringResource(infoModel.titleResId)
            val description = infoModel.subtitleResId?.let { stringResource(it) }
            InfoMessage(title, description, infoModel.iconResId)
        } ?: run {
            val i11 = checkDigitSeed + 39
            obbIndex = i11 % 128
            if (i11 % 2 == 0) {
                val i13 = 36 / 0
            }
            val i12 = checkDigitSeed + 99
            obbIndex = i12 % 128
        }

        AnimatedContent(
            targetState = state.value.suggestionBoxModel,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ((arrayOfNulls<Any>(1)
                .also { decodeString(632, 19, 60624.toChar(), it) })[0] as String).intern(),
        ) { suggestionBoxModel ->
            suggestionBoxModel?.let { SuggestionBox(it) }
        }

        uiState.analyzingDocumentModel?.let { analyzingState ->
            AnalyzingDocumentOverlay(analyzingState)
        } ?: run {
            val i13 = obbIndex + 7
            checkDigitSeed = i13 % 128
        }

        uiState.bottomButton?.let { bottomButton ->
            // Shows the bottom button through the shared dispatcher
            dispatchArgs(
                arrayOf<Any>(this@Box, onEvent, bottomButton, uiState.bottomButtonEnabled, currentComposer, 6),
                735180019, -735180019, 6,
            )
        } ?: run {
            val i13 = checkDigitSeed + 101
            obbIndex = i13 % 128
            if (i13 % 2 == 0) {
                throw NullPointerException()
            }
        }

        if (uiState.showHelpButton) {
            val i14 = checkDigitSeed + 55
            obbIndex = i14 % 128
            Image(
                painter = painterResource(R.drawable.onboard_sdk_question_mark),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(14.dp)
                        .size(46.dp)
                        .clickable(onClick = remember(onEvent) { { onEvent(IdCaptureUiEvent.HelpClicked) } })
                        .padding(8.dp)
                        .clip(CircleShape),
            )
        }

        AnimatedContent(
            targetState = state.value.showHelpDialog,
            modifier =
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
            label = ((arrayOfNulls<Any>(1)
                .also { decodeString(632, 19, 60624.toChar(), it) })[0] as String).intern(),
        ) { isVisible ->
            if (isVisible == true) {
                HelpScreen(
                    remember(onEvent) { { onEvent(IdCaptureUiEvent.HelpDialogDismissed) } },
                    remember(onEvent) { { onEvent(IdCaptureUiEvent.ManualCaptureClicked) } },
                    remember(onEvent) { { onEvent(IdCaptureUiEvent.HelpContinueClicked) } },
                )
            }
        }

        if (uiState.showLoader) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(0.4f).align(Alignment.Center),
                color = IncodeTheme.Color.progressIndicator(),
                trackColor = IncodeTheme.Color.progressTrack(),
            )
        }
    }
}
