package com.telrofen.welcome_sdk.commons.exceptions

/** A recorded capture's file is gone or cannot be read, so it cannot be sent. */
class MissingFileException(cause: Throwable? = null) : Exception(cause)
