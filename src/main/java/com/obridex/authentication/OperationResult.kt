/*
 * Contract for operation outcomes exposing their payload as a single string.
 */
package com.obridex.authentication

import app.security.Marker4

@Marker4
interface OperationResult {
    fun result(): String
}
