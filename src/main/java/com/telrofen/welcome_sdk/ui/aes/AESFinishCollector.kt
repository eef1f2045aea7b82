/*
 * Collects a Boolean flow and finishes the activity whenever true is emitted, while false leaves
 * the screen open.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

class AESFinishCollector(private val activity: AESActivity) : FlowCollector<Boolean> {
    companion object {
        private var stepCounter = 0
        private var seedValue = 1
    }

    override suspend fun emit(value: Boolean) {
        // Finishing is the only visible effect of an emission, and the counter update below runs
        // for both values.
        if (value) {
            val step = seedValue + 79
            stepCounter = step % 128
            val parity = step % 2
            activity.finish()
        }
        val step = stepCounter + 3
        seedValue = step % 128
        val parity = step % 2
    }
}
