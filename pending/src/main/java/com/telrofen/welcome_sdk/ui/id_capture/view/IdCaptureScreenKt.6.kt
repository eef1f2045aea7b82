package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

private val LocalLaserTransferScale: ProvidableCompositionLocal<Float> = compositionLocalOf { 0f }

/**
 * Plays a looping Lottie laser over the capture frame. The asset is picked from the
 * document type and orientation of [spec], and scaled so that its width matches the
 * width of the host view.
 */
@Composable
fun AnimateLaserOverCapture(
    spec: CaptureUiState.CaptureFrameSpec,
) {
    val lottieResolved = if (spec.documentType == DocumentType.PASSPORT) {
        if (spec.vertical) {
            R.raw.onboard_sdk_id_capture_laser_passport_vertical
        } else {
            R.raw.onboard_sdk_id_capture_laser_passport
        }
    } else {
        when {
            spec.vertical -> R.raw.onboard_sdk_id_capture_laser_id_vertical
            else -> R.raw.onboard_sdk_id_capture_laser_id
        }
    }

    // The composition stays null until the raw resource has loaded.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieResolved))
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )
    val view = LocalView.current
    // This is the host view's pixel width, which is 0 until the view has been laid out.
    val viewWidthPx = view.width

    // Ratio of the host view width to the composition's intrinsic width.
    val laserScale = remember { mutableFloatStateOf(1f) }

    val laserDp = when {
        spec.documentType == DocumentType.PASSPORT -> if (spec.vertical) 36.dp else 32.dp
        spec.vertical -> 44.dp
        else -> 28.dp
    }
    // The lift is multiplied by the same scale as the asset, so it stays proportional to the drawn
    // laser. For example, 28.dp at scale 3 becomes 84.dp.
    val laserOffset = laserDp * laserScale.floatValue

    val modifier = Modifier
        .fillMaxSize()
        .offset(y = pxToDp(laserAnchorPx()).dp - laserOffset)
        .onPlaced {
            // Runs once the layout is placed and writes the state, so the animation redraws with
            // the new scale. For example, a 1080 px view and a 360 px wide composition give a
            // scale of 3.
            laserScale.floatValue = viewWidthPx / (composition?.bounds?.width()?.toFloat() ?: 1f)
        }

    // The content is anchored at the top centre, so the y offset moves the laser's top edge.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = Alignment.TopCenter,
        contentScale = FixedScale(laserScale.floatValue),
    )
}
