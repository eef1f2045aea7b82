package com.telrofen.welcome_sdk.data.remote.errors

/** The server did not take the scanned document for the kind it was sent as. */
class ScanClassificationError : Exception()
