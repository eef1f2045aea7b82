/*
 * Event type whose only payload is the read-only Activity passed in at construction.
 */
package com.meltatec.client.android.sdk.events

import android.app.Activity
import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class ActivityChangedEvent(
    val activity: Activity
) : IEvent
