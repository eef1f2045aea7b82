package com.telrofen.welcome_sdk.data.remote.errors

/** The server found no face in the image it was sent. */
class ScanFacesNotFoundServerError : Throwable()
