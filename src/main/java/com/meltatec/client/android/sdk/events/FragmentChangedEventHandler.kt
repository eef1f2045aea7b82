/*
 * Passes the Fragment carried by each FragmentChangedEvent to ElementsService.processFragment on
 * the main thread.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.collection.collectors.elements.ElementsService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RetainedMarker
class FragmentChangedEventHandler(private val elementsService: ElementsService) : IEventHandler<FragmentChangedEvent> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handle(event: FragmentChangedEvent) {
        Log.logger.debug("Fragment has changed")
        // Catching Throwable, not just Exception, means even Errors from processing stop here and
        // are only logged.
        try {
            elementsService.processFragment(event.fragment)
        } catch (throwable: Throwable) {
            Log.logger.error("An error occurred while proccessing fragment elements.", throwable)
        }
    }
}
