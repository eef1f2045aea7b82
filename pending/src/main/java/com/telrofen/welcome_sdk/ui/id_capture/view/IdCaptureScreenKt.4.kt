package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.delay

@Composable
private fun FillTheFrameHint(spec: CaptureUiState.CaptureFrameSpec, blink: Boolean) {
    val rV = spec.vertical
    val resId = when (spec.documentType) {
        DocumentType.ID -> if (rV) R.drawable.onboard_sdk_id_capture_hint_id_vertical else R.drawable.onboard_sdk_id_capture_hint_id
        DocumentType.ID_BACK -> if (rV) R.drawable.onboard_sdk_id_capture_hint_id_back_vertical else R.drawable.onboard_sdk_id_capture_hint_id_back
        else -> if (rV) R.drawable.onboard_sdk_id_capture_hint_passport_vertical else R.drawable.onboard_sdk_id_capture_hint_passport
    }
    val view = LocalView.current
    val bottomY = view.height.toFloat()
    var cY by remember { mutableFloatStateOf(bottomY) }

    // Optionally waits first, then keeps sliding the hint up from the bottom of the view and back down.
    LaunchedEffect(spec) {
        if (blink) {
            delay(5000L)
        }
        while (true) {
            val springSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 50.0f)
            animate(bottomY, 0.0f, animationSpec = springSpec) { value, _ -> cY = value }
            delay(3000L)
            animate(0.0f, bottomY, animationSpec = springSpec) { value, _ -> cY = value }
            delay(4000L)
        }
    }

    // Scale that fits the hint drawable to the view width
    val hv = LocalView.current.width.toFloat()
    val m = hv / painterResource(resId).intrinsicSize.width
    val xDp = when (spec.documentType) {
        DocumentType.PASSPORT -> if (rV) 0.0f.dp else 140.0f.dp
        else -> if (rV) 20.0f.dp else 50.0f.dp
    }
    val xPx = xDp * m

    val frameBottom = pxToDp(frameBottomPx())
    val sumY = frameBottom - hintTopOffset - xPx

    val modifier = Modifier
        .offset(y = sumY)
        .fillMaxSize()
        .offset(y = pxToDp(cY))
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.TopStart,
        contentScale = FixedScale(m)
    )
}
