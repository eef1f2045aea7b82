/*
 * Event type whose single read-only payload is the DialogFragment supplied at construction.
 */
package com.meltatec.client.android.sdk.events

import androidx.fragment.app.DialogFragment
import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent

@RetainedMarker
class DialogFragmentEvent(
    val fragment: DialogFragment
) : IEvent
