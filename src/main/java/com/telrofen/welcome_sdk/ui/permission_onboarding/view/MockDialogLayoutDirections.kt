package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Where the mocked dialog and its allow button were laid out, to put the hint circle on the button.
data class MockDialogLayoutDirections(
    val dialogCoordinates: LayoutCoordinates? = null,
    val buttonCoordinates: LayoutCoordinates? = null,
) {
    val isReady: Boolean
        get() = dialogCoordinates != null && buttonCoordinates != null

    // The allow button's top-left corner, relative to the dialog.
    val circleCoordinates: Offset
        get() = dialogCoordinates!!.localPositionOf(buttonCoordinates!!, Offset.Zero)
}
