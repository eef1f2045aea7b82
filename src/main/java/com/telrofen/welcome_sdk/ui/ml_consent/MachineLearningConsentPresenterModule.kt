/*
 * Dagger module that hands out the consent view given at construction. Its getter and its provider
 * method both step shared counters modulo 128 before returning that view.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import dagger.Module
import dagger.Provides

@Module
class MachineLearningConsentPresenterModule(view: MachineLearningConsentContract.View) {

    private val consentView: MachineLearningConsentContract.View = view

    val view: MachineLearningConsentContract.View
        get() {
            val state = stateCounter
            val next = state + 77
            stepCounter = next % 128
            // stateCounter starts at 104, so next is 181, which is odd, and the view is returned.
            // Each provide call adds 126 modulo 128 to stateCounter, so it stays even and this
            // never throws.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val result = consentView
            stepCounter = (state + 77) % 128
            return result
        }

    @Provides
    fun provideMachineLearningConsentView(): MachineLearningConsentContract.View {
        stepCounter = (stateCounter + 91) % 128
        val result = consentView
        stateCounter = (stepCounter + 35) % 128
        return result
    }

    companion object {
        // Shared counters advanced on every accessor call; an even step in the view getter throws.
        private var stepCounter: Int = 1
        private var stateCounter: Int = (1 + 103) % 128
    }
}
