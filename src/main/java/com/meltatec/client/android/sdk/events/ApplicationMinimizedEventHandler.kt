/*
 * Pauses the shared StateService when an ApplicationMinimizedEvent arrives, but only from the
 * STARTED state; in any other state nothing changes and only a debug line records the current
 * state.
 */
package com.meltatec.client.android.sdk.events

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.core.lifecycle.State
import com.meltatec.client.android.sdk.core.lifecycle.StateService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RetainedMarker
class ApplicationMinimizedEventHandler(
    private val stateService: StateService
) : IEventHandler<ApplicationMinimizedEvent> {
    /**
     * EventBus calls this on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handle(event: ApplicationMinimizedEvent) {
        Log.logger.info("Application minimized.")
        if (stateService.state == State.STARTED) {
            Log.logger.info("Pausing library.")
            // Exceptions from pause are logged rather than rethrown, so they do not escape the
            // event delivery.
            try {
                stateService.pause()
            } catch (e: Exception) {
                Log.logger.error("Failed pausing the SDK.", e)
            }
        } else {
            Log.logger.debug("Will not pause the library since its not started. State is ${stateService.state}")
        }
    }
}
