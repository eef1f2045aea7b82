@file:JvmName("IdCaptureScreenKt")

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel

private val LocalAnalyzingProgress: ProvidableCompositionLocal<Float> = staticCompositionLocalOf { 0f }

@Composable
private fun AnalyzingDocument(
    model: AnalyzingDocumentModel,
) {
    var targetProgress by remember { mutableFloatStateOf(0f) }
    // Critically damped (ratio 1) so the bar never overshoots the target, and the low stiffness
    // makes each step fill slowly. The bar starts at 0, so the first model animates up from empty.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = "",
    )

    // Keyed on the model, so a new or unequal model restarts the effect and sets a new target. The
    // bar then animates from its current value instead of jumping.
    LaunchedEffect(key1 = model) {
        targetProgress = model.progress
    }

    Column(
        modifier = Modifier
            .padding(top = pxToDp(bottomInset()) - 124.dp)
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The bar is a fixed 144 by 8 dp.
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier
                .width(144.dp)
                .height(8.dp),
            color = IncodeTheme.Color.progressIndicator(),
            trackColor = IncodeTheme.Color.progressTrack(),
            strokeCap = StrokeCap.Round,
        )
        Text(
            text = stringResource(id = model.titleResId),
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            style = IncodeTheme.Typography.title(),
            textAlign = TextAlign.Center,
        )
    }
}
