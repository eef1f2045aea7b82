package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Where the mocked dialog and its allow button were laid out, to put the hint circle on the button.
data class MockDialogLayoutDirections(
    val dialogCoordinates: LayoutCoordinates? = null,
    val buttonCoordinates: LayoutCoordinates? = null,
) {
    // The circle around the allow button: its bounds' top-left corner, relative to the dialog, and radius.
    data class CircleCoordinates(val x: Float, val y: Float, val radius: Float)

    val isReady: Boolean
        get() = dialogCoordinates != null && buttonCoordinates != null

    val circleCoordinates: CircleCoordinates
        get() {
            val button = buttonCoordinates!!
            val topLeft = dialogCoordinates!!.localPositionOf(button, Offset.Zero)
            val radius = maxOf(button.size.width, button.size.height) / 2f
            return CircleCoordinates(
                x = topLeft.x + button.size.width / 2f - radius,
                y = topLeft.y + button.size.height / 2f - radius,
                radius = radius,
            )
        }
}
