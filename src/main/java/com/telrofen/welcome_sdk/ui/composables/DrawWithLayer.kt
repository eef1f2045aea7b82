package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

// Draws the block into its own layer, so its blend modes act on that layer only.
fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    drawIntoCanvas { canvas ->
        canvas.saveLayer(size.toRect(), Paint())
        block()
        canvas.restore()
    }
}

private fun androidx.compose.ui.geometry.Size.toRect() = androidx.compose.ui.geometry.Rect(0f, 0f, width, height)
