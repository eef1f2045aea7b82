/*
 * Wraps a single source string as an immutable data value.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.deviceSource

import app.security.RetainedMarker

@RetainedMarker
public data class SourceModelEx(
    public val source: String
)
