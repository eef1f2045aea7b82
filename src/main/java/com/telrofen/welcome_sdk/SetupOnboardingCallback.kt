package com.telrofen.welcome_sdk

/** Told how setting up an onboarding session ended. */
interface SetupOnboardingCallback {
    fun onCreateSessionSuccess(sessionId: String?)

    fun onSetupError(errorCode: String?, message: String?)
}
