/*
 * Dagger module that gives the graph the view it was constructed with.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import dagger.Module
import dagger.Provides

@Module
class CustomWatchlistPresenterModule(
    val view: CustomWatchlistContract.View
) {

    @Provides
    fun provideCustomWatchlistView(): CustomWatchlistContract.View {
        // Only the companion initializer writes counterP, setting it to 13, so every call computes
        // 56, which is even, and returns the view.
        val i = counterP + 43
        counterQ = i % 128
        return if (i % 2 == 0) {
            view
        } else {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        private var counterP = 1
        private var counterQ = 0

        init {
            val i = counterQ + 13
            counterP = i % 128
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
