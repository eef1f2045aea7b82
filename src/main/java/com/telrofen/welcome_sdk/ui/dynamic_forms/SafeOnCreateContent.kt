/*
 * Renders a DynamicFormsActivity's content inside IncodeLegacyTheme, as a callable object so
 * composable code can invoke the instance directly.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme.IncodeLegacyTheme

internal class SafeOnCreateContent(private val activity: DynamicFormsActivity) {

    @Composable
    operator fun invoke(): Unit = IncodeLegacyTheme {
        SafeOnCreateContentInner(activity)
    }
}
