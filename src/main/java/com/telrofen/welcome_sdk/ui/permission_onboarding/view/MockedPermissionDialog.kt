/*
 * Draws an imitation of a permission dialog in Compose: a camera image, a centered title and three
 * stacked buttons. Callers can receive the layout coordinates of the whole dialog and of the allow
 * button through optional callbacks. Button clicks are forwarded as PermissionOnboardingEvent
 * values. When onEvent is null, all three buttons are disabled, so the dialog can be shown as a
 * static picture.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Every parameter is optional, so calling it with no arguments gives a non-interactive dialog that
 * reports no positions.
 */
@Composable
fun MockedPermissionDialog(
    modifier: Modifier = Modifier,
    onAllowButtonPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onEvent: ((PermissionOnboardingEvent) -> Unit)? = null
) {

    // The order of modifiers matters here. Clipping comes before the caller's modifier and the
    // white background, so the fill is cut to the 27dp corners. The position callback comes after
    // the padding, so onPositioned reports the area inside the 22dp and 20dp insets rather than
    // the outer edge.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(27.dp))
            .then(modifier)
            .background(Color.White)
            .padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 20.dp)
            .onGloballyPositioned { layoutCoordinates ->
                onPositioned?.invoke(layoutCoordinates)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(
            painterResource(id = R.drawable.onboard_sdk_camera),
            contentDescription = "",
        )

        Text(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.onboard_sdk_permission_mock_dialog_title),
            style = MaterialTheme.typography.titleMedium.copy(
                color = IncodeTheme.Color.dialogText,
                fontSize = 19.sp
            )
        )

        // The corner radii make the three buttons read as one grouped block: 8dp on the top
        // corners of the first button, 4dp all round on the middle one and 8dp on the bottom
        // corners of the last. Only this button reports its coordinates.
        MockedPermissionDialogButton(
            text = stringResource(id = R.string.onboard_sdk_permission_mock_dialog_allow),
            enabled = onEvent != null,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 4.dp, bottomStart = 4.dp),
            onPositioned = onAllowButtonPositioned,
            onClick = {
                onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
            }
        )

        // This button sends the same event as the allow button, so the two cannot be told apart by
        // whoever handles onEvent.
        MockedPermissionDialogButton(
            text = stringResource(id = R.string.onboard_sdk_permission_mock_dialog_only_this_time),
            enabled = onEvent != null,
            shape = RoundedCornerShape(4.dp),
            onClick = {
                onEvent?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
            }
        )

        MockedPermissionDialogButton(
            text = stringResource(id = R.string.onboard_sdk_permission_mock_dialog_do_not_allow),
            enabled = onEvent != null,
            shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 8.dp, bottomStart = 8.dp),
            onClick = {
                onEvent?.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked)
            }
        )
    }
}

/**
 * The 50dp height includes the 2dp padding, so each visible button is 46dp tall and neighbours sit
 * 4dp apart. Because the callback follows the padding, it reports that inner 46dp area.
 */
@Composable
private fun MockedPermissionDialogButton(
    text: String,
    enabled: Boolean,
    shape: RoundedCornerShape,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(2.dp)
            .onGloballyPositioned { layoutCoordinates ->
                onPositioned?.invoke(layoutCoordinates)
            },
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.filledTonalButtonColors(containerColor = IncodeTheme.Color.dialogButton),
    ) {
        Text(
            text = text,
            color = IncodeTheme.Color.dialogText
        )
    }
}

/**
 * No callbacks are passed, so the preview shows all three buttons disabled.
 */
@Preview
@Composable
fun PreviewMockedPermissionDialog() {
    MockedPermissionDialog()
}
