/*
 * Holds the current ScreenName in a MutableStateFlow that starts at ScreenName.UNUSED. getState
 * exposes it read-only and updateScreen replaces it. Both methods also advance two counters that
 * every instance shares.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScreenNameHolder {
    companion object {
        private var opStateA: Int
        private var opStateB: Int

        init {
            opStateA = 0
            opStateB = 1
        }
    }

    private val mutableState = MutableStateFlow<ScreenName>(ScreenName.UNUSED)
    /**
     * Exposing the flow through the read-only StateFlow type means getState callers can collect
     * values but cannot emit them.
     */
    private val stateFlow: StateFlow<ScreenName> = mutableState
    fun getState(): StateFlow<ScreenName> {
        opStateB = (opStateA + 113) % 128
        val state: StateFlow<ScreenName> = this.stateFlow
        val next = opStateB + 83
        opStateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return state
    }

    fun updateScreen(name: ScreenName) {
        val step = opStateB + 119
        opStateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val state = this.mutableState
        // Retries until compareAndSet stores name against the value just read; the previous value
        // plays no other part.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, name))
    }
}
