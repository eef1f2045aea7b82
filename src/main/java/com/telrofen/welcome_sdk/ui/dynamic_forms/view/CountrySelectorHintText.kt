/*
 * Shows the country selector hint as one line of text, taking its wording from string resources so
 * it follows the app's locale.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

@Composable
internal fun CountrySelectorHintText() {
    // Only the color of the theme's regular16 style is replaced with grey, so size and weight stay
    // those of the shared typography.
    Text(
        text = stringResource(R.string.onboard_sdk_document_dynamic_forms_country_selector_hint),
        style = IncodeLegacyTheme.Typography.regular16.copy(color = IncodeLegacyTheme.Color.grey)
    )
}
