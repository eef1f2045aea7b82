package com.telrofen.welcome_sdk.data.local

/** The current onboarding session's token and user reference, kept for the coroutine calls. */
object OnboardingLocalDataSource {
    @Volatile
    private var token: String? = null

    @Volatile
    var userRefId: String? = null
        private set

    @JvmStatic
    fun getToken(): String? = token

    @JvmStatic
    fun setOnboardingToken(value: String?) {
        token = value
    }

    @JvmStatic
    fun setUserRefId(value: String?) {
        userRefId = value
    }
}
