/*
 * Draws a solid rectangle of the element's own size behind its content, shifted by the given
 * offsets and optionally blurred, to act as a shadow.
 */
package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.dpToPx

/**
 * With the defaults this gives an unblurred black rectangle moved 2dp down, so only a hard 2dp
 * strip shows below the content.
 */
public fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 2.dp,
    blurRadius: Dp = 0.dp,
): Modifier = composed(
    factory = {
        val paint = remember { Paint() }
        val density = LocalDensity.current
        val blurRadiusPx = blurRadius.dpToPx(density)
        val filter = remember(blurRadiusPx) { if (blurRadiusPx > 0f) BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) else null }
        drawBehind {
            drawContext.canvas.apply {
                // The blur filter is an Android framework type, so it is set on the framework
                // paint that backs the Compose paint passed to drawRect.
                val frameworkPaint = paint.asFrameworkPaint()
                // The blur is only applied when a radius is given (no filter otherwise)
                frameworkPaint.maskFilter = filter

                // The colour is assigned on every draw, so the remembered paint keeps no stale
                // colour.
                frameworkPaint.color = color.toArgb()

                val leftPixel = offsetX.toPx()
                val topPixel = offsetY.toPx()
                // Adding the offset to both edges keeps the element's size, so a width of 100px
                // with offsetX 4px spans 4 to 104.
                val rightPixel = this@drawBehind.size.width + leftPixel
                val bottomPixel = this@drawBehind.size.height + topPixel

                drawRect(leftPixel, topPixel, rightPixel, bottomPixel, paint)
            }
        }
    }
)
