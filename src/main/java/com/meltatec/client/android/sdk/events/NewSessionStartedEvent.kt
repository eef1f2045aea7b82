/*
 * Event type carrying the sessionID string as its only payload.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class NewSessionStartedEvent(
    val sessionID: String
) : IEvent
