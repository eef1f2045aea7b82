/*
 * Value holder for the keyboard names a KeyboardsCollectorEx subclass provides.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.keyboards

import app.security.RetainedMarker

@RetainedMarker
data class KeyboardsModelEx(val keyboards: List<String>)
