/*
 * Carries the application location that ApplicationEventsCollectorEx copies into each queued
 * ApplicationEventModel.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.applicationEvents

import app.security.RetainedMarker
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationLocation

@RetainedMarker
data class ApplicationEventModelEx(val applicationLocation: ApplicationLocation)
