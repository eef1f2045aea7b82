/*
 * Maps height to starting offset; height 250 gives -25, above.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object SuggestionSlideInOffset : (Int) -> Int {
    override fun invoke(height: Int): Int {
        return -height / 10
    }
}
