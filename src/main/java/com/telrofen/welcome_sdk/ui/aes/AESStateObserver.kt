/*
 * Starts collecting the view model's UI state flow into an AESStateCollector bound to the same
 * activity.
 */
package com.telrofen.welcome_sdk.ui.aes

class AESStateObserver(private val activity: AESActivity) {
    suspend fun observe() {
        val step = hintCounter + 71
        stepCounter = step % 128
        val model = activity.viewModel
            ?: throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        val uiState = model.uiState
        // collect suspends for as long as the flow keeps emitting and the calling coroutine stays
        // active.
        uiState.collect(AESStateCollector(activity))
    }

    companion object {
        private var hintCounter: Int = 0
        private var stepCounter: Int = 1
    }
}
