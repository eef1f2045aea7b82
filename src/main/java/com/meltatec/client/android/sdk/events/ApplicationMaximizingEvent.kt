/*
 * Payload-free event type; ApplicationMaximizingEventHandler resumes a paused library when it
 * receives one.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class ApplicationMaximizingEvent : IEvent
