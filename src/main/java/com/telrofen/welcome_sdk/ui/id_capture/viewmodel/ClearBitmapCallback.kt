/*
 * Detaches the bitmap callback from the view model's frame analyzer wrapper when invoked.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

internal class ClearBitmapCallback(
    private val model: IdCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        model.frameAnalyzerWrapper.setOnBitmapCallback(null)
    }
}
