package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Converts a pixel value to Dp using the current composition density.
@Composable
fun Float.pxToDp(): Dp {
    val localDensity: Density = LocalDensity.current
    with(localDensity) {
        val convert: Dp = toDp()
        return convert
    }
}
