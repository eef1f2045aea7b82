/*
 * Builds a camera-permission rationale screen. It shows a warning image and title, a blurred mock
 * permission dialog with a sharp, magnified circle over part of it, and two buttons that report
 * the user's choice through onEvent. The mock dialog's two callbacks write its coordinates into
 * one remembered state holder, which the loupe reads, drawing nothing until isReady is true.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Keeps no state beyond the remembered dialog layout, and user choices leave only as
 * PermissionOnboardingEvent values.
 */
@Composable
fun PermissionRationaleScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // Vertical scrolling keeps content reachable when it is taller than the window, such as at
    // large font scales.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.background)
            .systemBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 26.dp)
        )

        Text(
            modifier = Modifier
                .padding(start = 46.dp, end = 46.dp, top = 28.dp),
            text = stringResource(id = R.string.onboard_sdk_permission_camera_rationale_title),
            style = IncodeTheme.Typography.title,
            textAlign = TextAlign.Center
        )
        // Written by the two MockedPermissionDialog callbacks and read by MockedPermissionLoupe.
        // Each update stores a copy, so the state sees a new value and readers recompose.
        val mockDialogLayoutDirections: MutableState<MockDialogLayoutDirections> = remember {
            mutableStateOf(MockDialogLayoutDirections())
        }

        // TopStart alignment gives the blurred dialog and the loupe's copy the same origin, so the
        // circle lines up with the region beneath it.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 46.dp, end = 46.dp, top = 42.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The lambdas are positional: the first stores buttonCoordinates and the second
            // dialogCoordinates, so swapping them would misplace the loupe.
            MockedPermissionDialog(
                Modifier
                    .blur(
                        radius = 4.dp
                    ),
                { coordinates ->
                    mockDialogLayoutDirections.value = mockDialogLayoutDirections.value.copy(
                        buttonCoordinates = coordinates
                    )
                },
                { coordinates ->
                    mockDialogLayoutDirections.value = mockDialogLayoutDirections.value.copy(
                        dialogCoordinates = coordinates
                    )
                }
            )
            // Receives the MutableState itself, so the shape lambda reads the latest coordinates
            // whenever it runs.
            MockedPermissionLoupe(mockDialogLayoutDirections)
        }

        // Takes the leftover height, pushing the buttons toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        IncodeButtonPrimary(
            text = stringResource(id = R.string.onboard_sdk_permission_rationale_confirm),
            onClick = {
                onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked)
            }
        )

        // A text-styled secondary action that sends OnQuitClicked.
        Button(
            modifier = Modifier
                .padding(bottom = 16.dp),
            onClick = {
                onEvent(PermissionOnboardingEvent.OnQuitClicked)
            },
            colors = ButtonDefaults.textButtonColors()
        ) {
        }
    }
}

/**
 * A design-time preview with a no-op event handler.
 */
@Composable
@Preview(fontScale = 1f)
private fun PreviewPermissionRationaleContent() {
    PermissionRationaleScreen(
        onEvent = {}
    )
}

// Magnified circular cut-out of the mocked dialog, drawn once its layout is known.
@Composable
private fun MockedPermissionLoupe(
    mockDialogLayoutDirections: MutableState<MockDialogLayoutDirections>
) {
    // Composes nothing while isReady is false.
    if (mockDialogLayoutDirections.value.isReady) {
        val modifier = Modifier
            .graphicsLayer {
                shadowElevation = 8.dp.toPx()
                // A single circle whose bounding square starts at circleCoordinates (x, y) with a
                // side of twice the radius. For example, x=10, y=20 and radius=30 cover 10..70
                // horizontally and 20..80 vertically.
                shape = GenericShape { _, _ ->
                    val circleCoordinates = mockDialogLayoutDirections.value.circleCoordinates
                    addArc(
                        Rect(
                            offset = Offset(
                                x = circleCoordinates.x,
                                y = circleCoordinates.y
                            ),
                            size = Size(
                                width = circleCoordinates.radius * 2,
                                height = circleCoordinates.radius * 2
                            )
                        ),
                        0f,
                        360f
                    )
                }
                // Enlarges the sharp copy by 20 percent so the circled area looks magnified over
                // the blurred original.
                scaleX = 1.2f
                scaleY = 1.2f
                // Restricts drawing to the circular shape, so only the round lens of the copy
                // shows, and the 8 dp shadow follows that outline.
                clip = true
            }
        // A second, unblurred instance of the mock dialog.
        MockedPermissionDialog(
            modifier = modifier
        )
    }
}
