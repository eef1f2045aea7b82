/*
 * Event type whose only payload is the read-only permissionsGranted list of strings.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class PermissionsGrantedEvent(
    val permissionsGranted: List<String>
) : IEvent
