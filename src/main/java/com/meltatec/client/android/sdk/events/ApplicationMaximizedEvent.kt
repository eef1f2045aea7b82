/*
 * Payload-free event type; its class alone identifies the signal it carries.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class ApplicationMaximizedEvent : IEvent
