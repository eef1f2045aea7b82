/*
 * Event type whose single read-only payload is the Fragment given at construction;
 * FragmentChangedEventHandler consumes it.
 */
package com.meltatec.client.android.sdk.events

import androidx.fragment.app.Fragment
import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class FragmentChangedEvent(
    val fragment: Fragment
) : IEvent
