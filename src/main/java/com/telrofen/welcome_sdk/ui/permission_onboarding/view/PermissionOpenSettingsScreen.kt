/*
 * Shows a full-screen notice with a warning icon, a title, a subtitle and one primary button, all
 * read from the SDK's resources and theme. It keeps no state of its own; its only output is the
 * OnOpenSystemSettingsClicked event passed to the caller's onEvent, so the caller decides what
 * happens on a tap.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
fun PermissionOpenSettingsScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit,
) {
    // Background comes before padding, so the color fills the whole screen; the fixed 40dp padding
    // is applied first and the system bar insets are added inside it.
    Column(
        modifier = Modifier
            .background(IncodeTheme.Color.background)
            .fillMaxSize()
            .padding(40.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one above the button share the free height equally, so the icon and
        // texts sit centered in the space above a bottom-placed button.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn),
            contentDescription = "",
            modifier = Modifier.size(32.dp),
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_title),
            modifier = Modifier.padding(top = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title,
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_subtitle),
            modifier = Modifier.padding(vertical = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.subtitle,
        )
        Spacer(Modifier.weight(1f))

        val btnText = stringResource(R.string.onboard_sdk_permission_open_setting_action)
        // The tap only emits the event; the screen itself never opens the settings.
        IncodeButtonPrimary(
            onClick = {
                onEvent(PermissionOnboardingEvent.OnOpenSystemSettingsClicked)
            },
            text = btnText,
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionOpenSettingsContent() {
    // A no-op handler lets the preview render, while button taps there do nothing.
    PermissionOpenSettingsScreen(onEvent = {})
}
