/*
 * Publish/subscribe contract that lets callers post IEvent objects and register listeners without
 * depending on a concrete bus.
 */
package com.meltatec.android.commonsdk.technicalServices.events

import com.meltatec.android.commonsdk.events.IEvent
import app.security.RetainedMarker

@RetainedMarker
interface IEventBusService {
    fun publish(event: IEvent)
    fun subscribe(subscriber: Any)
    fun unsubscribe(subscriber: Any)
}
