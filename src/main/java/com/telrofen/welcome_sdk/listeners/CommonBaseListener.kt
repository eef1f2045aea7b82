/*
 * Forwards error and cancellation callbacks unchanged to a wrapped onboarding listener; being
 * open, it lets subclasses add or override callbacks.
 */
package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.IncodeWelcome

open class CommonBaseListener(
    private val onboardingListener: IncodeWelcome.OnboardingListener,
) : BaseListener {

    override fun onError(error: Throwable) {
        onboardingListener.onError(error)
    }

    override fun onUserCancelled() {
        onboardingListener.onUserCancelled()
    }
}
