/*
 * Shows a Material 3 date picker in a dialog and reports the chosen date to the caller. The
 * confirm button reads the remembered picker state when clicked and passes its selected
 * milliseconds to onDateSelected. Cancel and outside dismissal both call onDismiss. Neither
 * callback hides the dialog itself, so the caller must stop composing it.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncodeDialogDatePicker(
    onDismiss: () -> Unit,
    onDateSelected: (Long?) -> Unit,
) {
    // Created with no arguments, the state starts with no date selected, so the confirm button
    // starts out disabled.
    val datePickerState = rememberDatePickerState()

    // The confirm button is only enabled once a date has been picked
    val confirmEnabled = remember {
        // derivedStateOf recomposes the button only when the selection flips between null and
        // non-null, not each time the chosen date changes.
        derivedStateOf { datePickerState.selectedDateMillis != null }
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IncodeDialogButtonPrimary(
                text = stringResource(id = R.string.onboard_sdk_ok),
                enabled = confirmEnabled.value,
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                },
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    stringResource(id = R.string.incode_welcome_date_of_birth_dialog_cancel),
                    color = IncodeLegacyTheme.Color.blue,
                )
            }
        }
    ) {
        // Hiding the mode toggle keeps the user in calendar selection, with no switch to typed
        // input.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                selectedYearContainerColor = IncodeLegacyTheme.Color.blue,
                selectedDayContainerColor = IncodeLegacyTheme.Color.blue,
            )
        )
    }
}

@Preview
@Composable
private fun Preview_IncodeDialogDatePicker() {
    // The no-op callbacks mean the buttons do nothing in the preview.
    IncodeDialogDatePicker({}, {})
}
