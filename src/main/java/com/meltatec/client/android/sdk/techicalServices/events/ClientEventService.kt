package com.meltatec.client.android.sdk.techicalServices.events

import com.meltatec.client.android.sdk.contract.events.IEventListener
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.BCWupInfoEvent
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.IWupInfoEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes the library's events to the listeners the host added.
 */
class ClientEventService {
    private val listeners = CopyOnWriteArrayList<IEventListener>()

    fun addListener(listener: IEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun publishWupInfo(event: BCWupInfoEvent) {
        listeners.filterIsInstance<IWupInfoEventListener>().forEach { it.onWupInfoSent(event) }
    }
}
