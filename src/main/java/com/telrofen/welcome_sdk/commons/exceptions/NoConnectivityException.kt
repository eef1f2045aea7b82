package com.telrofen.welcome_sdk.commons.exceptions

import java.io.IOException

// Raised when a call is made while the device has no network.
class NoConnectivityException : IOException()
