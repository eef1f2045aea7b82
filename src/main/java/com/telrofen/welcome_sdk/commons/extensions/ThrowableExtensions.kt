package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import java.net.UnknownHostException

// A failure that comes from having no network: the screens offer a retry for it.
fun Throwable.isNoConnectivityException(): Boolean =
    this is NoConnectivityException || this is UnknownHostException
