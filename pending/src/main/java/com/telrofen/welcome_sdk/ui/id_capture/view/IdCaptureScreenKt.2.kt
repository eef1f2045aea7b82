package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

private var lastTimestamp = 0L
private var charBuffer: CharArray? = null
private var indexA = 0
private var indexB = 0
private val hintAlpha = 0f


// Bordered hint panel: centered title and subtitle next to a looping Lottie animation.
@Suppress("LongParameterList")
@Composable
private fun CaptureHintBox(
    title: String,
    instruction: String,
    @RawRes lottieAnimation: Int,
) {
    val horizontalSpacingPercentage = .78f // Width, relative to its parent
    val hintBoxRadius = 28.dp
    // Height comes from hintBoxHeightPx() converted to dp; systemBarsPadding() is applied first,
    // so the insets are added outside that height.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .height(pxToDp(hintBoxHeightPx()))
            .fillMaxWidth(horizontalSpacingPercentage),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // The aspect ratio ties height to width: a 260dp wide box gets a height of 260 / 2.6 =
        // 100dp.
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.6f)
            .wrapContentHeight()
            .border(
                width = 2.dp,
                brush = Brush.linearGradient(
                    listOf(
                        IncodeTheme.Color.borderGradientStart(),
                        IncodeTheme.Color.borderGradientEnd(),
                    )
                ),
                shape = RoundedCornerShape(hintBoxRadius)
            )
            .background(
                color = IncodeTheme.Color.hintBoxBackground(),
                shape = RoundedCornerShape(hintBoxRadius)
            )
            .padding(start = 20.dp, end = 22.dp, top = 18.dp))
        {
            // Capped 10dp below the panel height so the row never fills the whole panel.
            Row(
                modifier = Modifier.heightIn(
                    min = 140.dp,
                    max = pxToDp(hintBoxHeightPx()) - 10.dp
                )
            ) {
                // The weighted column is measured after the animation, so the text takes whatever
                // width the animation leaves.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.titleStyle().copy(fontSize = 20.sp)
                    )
                    Text(
                        text = instruction,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = IncodeTheme.Typography.subtitleStyle().copy(color = IncodeTheme.Color.subtitleText())
                    )
                }

                // The composition stays null until the raw resource loads, and nothing is drawn
                // until then.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(
                        lottieAnimation
                    )
                )
                // Int.MAX_VALUE iterations keep the animation looping while it is on screen.
                val progress by animateLottieCompositionAsState(
                    composition = composition,
                    isPlaying = true,
                    iterations = Int.MAX_VALUE
                )
                // Passing progress as a lambda defers the state read to drawing, so each frame
                // does not recompose the row.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.Bottom),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
