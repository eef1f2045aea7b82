package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

// The forms' text field: a rounded outlined box in the theme's colours.
@Composable
fun IncodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    placeholder: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = IncodeLegacyTheme.Typography.regular16.copy(fontWeight = FontWeight.SemiBold),
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = IncodeLegacyTheme.Color.lightGrey,
            focusedBorderColor = IncodeLegacyTheme.Color.blue,
        ),
    )
}
