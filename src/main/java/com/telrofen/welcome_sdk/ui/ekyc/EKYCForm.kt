package com.telrofen.welcome_sdk.ui.ekyc

/** The personal data the user enters on the eKYC screen, checked by the server. */
data class EKYCForm(val values: Map<String, String>)
