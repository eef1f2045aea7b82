package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws an overlay where only the rounded rectangle with [topLeft] and [size] coordinates
 * is fully transparent and everything else has [color] fill.
 */
private class CameraCaptureFrameOverlay(
    private val color: Color,
    private val radius: Float,
    private val topLeft: Offset,
    private val size: Size
) : Function1<DrawScope, Unit> {

    /**
     * Draws the overlay on [drawScope] where only the rounded rectangle with [topLeft] and [size] coordinates
     * is fully transparent and everything else has [color] fill.
     */
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(color = color)
        drawScope.drawRoundRect(
            color = Color.Transparent,
            topLeft = topLeft, size = size,
            cornerRadius = CornerRadius(radius),
            blendMode = BlendMode.SrcIn
        )
    }

}
