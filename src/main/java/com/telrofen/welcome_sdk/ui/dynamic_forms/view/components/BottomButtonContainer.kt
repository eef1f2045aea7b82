package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary

// The button under a form question: continue, or finish on the last question; it spins while the answer is sent.
@Composable
fun BottomButtonContainer(
    isLoading: Boolean,
    isLastScreen: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    IncodeButtonPrimary(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        text = stringResource(
            if (isLastScreen) R.string.onboard_sdk_dynamic_forms_finish else R.string.onboard_sdk_dynamic_forms_continue
        ),
        enabled = isEnabled,
        isLoading = isLoading,
        onClick = onClick,
    )
}
