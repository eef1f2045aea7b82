package com.obridex.authentication.network

import app.security.RetainedMarker

/**
 * Error returned by a network API call
 */
@RetainedMarker
data class NetworkApiError (
    val message: String,
    val error_code: String
)
