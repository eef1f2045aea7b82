/*
 * Dagger module that supplies the geolocation view passed to its constructor; both accessors
 * return that view and advance counters shared through the companion, where an even sum makes the
 * provider or class setup throw.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import dagger.Module
import dagger.Provides

/**
 *
 * Define presenter dependencies
 */
@Module
class GeolocationPresenterModule(private val mView: GeolocationContract.View) {

    @Provides
    fun provideGeolocationView(): GeolocationContract.View {
        // expiryCheckState starts at 0 and getMView only shifts it by an even step (0 becomes 94),
        // so this sum stays odd and the view is returned.
        val state = expiryCheckState + 13
        hintState = state % 128
        if (state % 2 == 0) {
            throw NullPointerException()
        }
        return mView
    }

    fun getMView(): GeolocationContract.View {
        val state = expiryCheckState + 103
        hintState = state % 128
        state % 2
        val nextState = hintState + 119
        expiryCheckState = nextState % 128
        nextState % 2
        return mView
    }

    companion object {
        // Call counters; some values make a call throw
        private var expiryCheckState = 0
        private var hintState = 1

        init {
            hintState = 1
            val state = expiryCheckState + 79
            hintState = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
