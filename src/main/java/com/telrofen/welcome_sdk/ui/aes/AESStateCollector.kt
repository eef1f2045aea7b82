/*
 * Applies each emitted AESUiState to the activity: the screen state goes to updateViewState, the
 * document count goes to the list adapter, and two flags enable the continue buttons.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

class AESStateCollector(private val activity: AESActivity) : FlowCollector<AESUiState> {
    companion object {
        private var stateCounter = 0
        private var seedValue = 1
    }

    override suspend fun emit(value: AESUiState) {
        val step = stateCounter + 41
        seedValue = step % 128
        val parity = step % 2
        // The view state is applied before the adapter check, so a missing adapter still leaves
        // the screen state updated.
        activity.updateViewState(value.aesScreenState)
        val adapter = activity.rvAdapter
        if (adapter == null) {
            val step2 = seedValue + 31
            stateCounter = step2 % 128
            val parity2 = step2 % 2
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }
        adapter.updatedNumberOfDocs(value.pdfDocuments.size)
        val binding1 = activity.binding
        if (binding1 == null) {
            val step3 = seedValue + 37
            stateCounter = step3 % 128
            val parity3 = step3 % 2
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }
        // The main continue button and the upload layout's continue button are enabled
        // independently, from separate flags.
        binding1.continueButton.isEnabled = value.isContinueButtonEnabled
        // binding is read a second time, and a null value throws the same exception as the first
        // check.
        val binding = activity.binding
            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        binding.aesUploadLayout.aesUploadContinueButton.isEnabled = value.isAesUploadContinueBtnEnabled
    }
}
