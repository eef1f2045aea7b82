package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

// Asks the user to show the back of the ID and plays the flip animation once.
@Composable
fun TransitionToBackId() {
    // System bar insets are applied first, so the 178dp offset starts below the status bar.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(top = 178.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.onboard_sdk_id_capture_show_the_back),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title,
        )

        // The composition loads asynchronously and stays null until ready, so nothing is drawn
        // before then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboard_sdk_id_capture_flip))
        // With one iteration, progress runs from 0 to 1 once the composition is available and then
        // holds on the last frame.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            iterations = 1,
        )

        // Passing progress as a lambda defers the read to drawing, so frames advance without
        // recomposing this column.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .padding(top = 42.dp)
                .height(122.dp)
                .width(172.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}

private fun setOverlayValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Stores the value as given, with no clamping or range check.
 */
internal fun setDisplayHintValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}
