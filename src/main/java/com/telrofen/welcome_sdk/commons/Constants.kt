package com.telrofen.welcome_sdk.commons

/** Where the onboarding server is: the setting welcome.base.url (this machine by default), read at start. */
object Constants {
    @JvmField
    var BASE_URL: String = System.getProperty("welcome.base.url", "http://127.0.0.1:8793/")
}
