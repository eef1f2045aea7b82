/*
 * Forwards events and subscriber registration to an injected GreenRobot EventBus, checking
 * registration first so that repeated subscribe or unsubscribe calls do nothing.
 */
package com.meltatec.android.commonsdk.technicalServices.events

import com.meltatec.android.commonsdk.events.IEvent
import org.greenrobot.eventbus.EventBus
import app.security.RetainedMarker

@RetainedMarker
class EventBusService(
    private val eventBus: EventBus
) : IEventBusService {
    override fun publish(event: IEvent) {
        eventBus.post(event)
    }

    override fun subscribe(subscriber: Any) {
        // EventBus.register throws for an object that is already registered, so duplicate
        // subscribe calls are skipped here.
        if(!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber)
        }
    }

    override fun unsubscribe(subscriber: Any) {
        if(!eventBus.isRegistered(subscriber)) {
            return
        }
        eventBus.unregister(subscriber)
    }
}
