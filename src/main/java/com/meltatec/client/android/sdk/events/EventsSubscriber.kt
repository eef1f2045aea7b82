/*
 * Records every handler it registers with EventBusService, so unsubscribeAll can detach all of
 * them in one call.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.technicalServices.events.EventBusService

@RetainedMarker
class EventsSubscriber(
    private val eventBusService: EventBusService
) {

    /**
     * Duplicates are kept, and remove drops only the first matching entry.
     */
    private val eventHandlers = ArrayList<IEventHandler<*>>()

    fun subscribe(eventHandler: IEventHandler<*>) {
        eventHandlers.add(eventHandler)
        eventBusService.subscribe(eventHandler)
    }

    fun unsubscribe(eventHandler: IEventHandler<*>) {
        eventBusService.unsubscribe(eventHandler)
        eventHandlers.remove(eventHandler)
    }

    fun unsubscribeAll() {
        eventHandlers.forEach { eventBusService.unsubscribe(it) }
        eventHandlers.clear()
    }
}
