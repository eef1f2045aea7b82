/*
 * Immutable value carrying the main language string supplied by a subclass.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.mainLanguage

import app.security.RetainedMarker

@RetainedMarker
data class MainLanguageModelEx(val mainLanguage: String)
