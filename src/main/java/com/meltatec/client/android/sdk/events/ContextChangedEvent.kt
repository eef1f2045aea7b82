/*
 * Event type carrying two read-only strings: a class name and a context name.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class ContextChangedEvent(
    val className: String,
    val contextName: String
) : IEvent
