/*
 * Payload-free event type; ApplicationMinimizedEventHandler pauses a started library when it
 * receives one.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class ApplicationMinimizedEvent : IEvent
