/*
 * Re-runs the expanded country-selector preview, passing on the flags it captured when it was
 * created.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

private class PreviewFormsCountrySelectorScreenExpandedContent(private val changed: Int): Lambda<Unit>(2), (Composer?, Int) -> Unit {
   override fun invoke(composer: Composer?, flags: Int) {
      // The incoming flags are ignored, and the captured value is passed on with its lowest bit
      // set.
      Preview_FormsCountrySelectorScreen_Expanded(composer, updateChangedFlags(changed or 1))
   }
}
