/*
 * Carries one key event: its character, element identifier and integer hash.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.keyEvents

import app.security.RetainedMarker

@RetainedMarker
data class KeyEventModelEx(
        val character: String,
        val elementID: String,
        val hash: Int
)
