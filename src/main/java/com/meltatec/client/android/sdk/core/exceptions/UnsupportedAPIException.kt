package com.meltatec.client.android.sdk.core.exceptions

class UnsupportedAPIException(message: String) : Exception(message)
