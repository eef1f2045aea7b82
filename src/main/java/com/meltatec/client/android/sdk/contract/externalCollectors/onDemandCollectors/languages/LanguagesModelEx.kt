/*
 * Value holder for the language strings a LanguagesCollectorEx subclass supplies.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.languages

import app.security.RetainedMarker

@RetainedMarker
data class LanguagesModelEx(val languages: List<String>)
