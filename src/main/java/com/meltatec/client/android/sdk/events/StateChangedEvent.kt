/*
 * Event type carrying one State value, the type that StateService.state is compared against.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.events.IEvent
import com.meltatec.client.android.sdk.core.lifecycle.State

@RetainedMarker
class StateChangedEvent(
    val state: State
) : IEvent
