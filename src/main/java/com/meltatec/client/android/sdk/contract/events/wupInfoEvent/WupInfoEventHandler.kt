/*
 * Converts internal WupInfoEvent objects into the public BCWupInfoEvent shape and hands each one
 * to ClientEventService for publication to listeners.
 */
package com.meltatec.client.android.sdk.contract.events.wupInfoEvent

import app.security.Marker4
import com.meltatec.client.android.sdk.events.IEventHandler
import com.meltatec.client.android.sdk.techicalServices.events.ClientEventService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Marker4
class WupInfoEventHandler constructor(private val clientEventService: ClientEventService) : IEventHandler<WupInfoEvent> {

    /**
     * EventBus calls this on the main thread, so publishWupInfo also runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handle(event: WupInfoEvent) {
        // Keeps only the error's message text, so a null error gives a null string;
        // WupInfoTypeMapper derives the category from the sent message.
        val bcEvent = BCWupInfoEvent(event.timeBeforeRequest, event.timeAfterResponse, WupInfoTypeMapper.map(event.wupMessage), event.error?.message)
        clientEventService.publishWupInfo(bcEvent)
    }
}
