package com.telrofen.welcome_sdk.ui.email_address

// The email screen is not in the repository: only its listener, which the presenter calls, is written.
class EmailAddressFragment private constructor() {
    interface Listener {
        fun onEmailProvidedOtpRequired(email: String)
    }
}
