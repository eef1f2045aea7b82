/*
 * Resumes the shared StateService when an ApplicationMaximizingEvent arrives, but only from the
 * PAUSED state; in any other state nothing changes and only a debug line records the current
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
class ApplicationMaximizingEventHandler(
    private val stateService: StateService
) : IEventHandler<ApplicationMaximizingEvent> {
    /**
     * EventBus calls this on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handle(event: ApplicationMaximizingEvent) {
        Log.logger.info("Application is maximizing.")
        if (stateService.state == State.PAUSED) {
            Log.logger.info("Resuming library.")
            // Exceptions from resume are logged rather than rethrown, so they do not escape the
            // event delivery.
            try {
                stateService.resume()
            } catch (e: Exception) {
                Log.logger.error("Failed resuming the SDK.", e)
            }
        } else {
            Log.logger.debug("Will not resume the library since its not paused. State is ${stateService.state}")
        }
    }
}
