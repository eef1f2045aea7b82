package com.meltatec.client.android.sdk.core.lifecycle

import com.meltatec.android.commonsdk.technicalServices.events.IEventBusService
import com.meltatec.client.android.sdk.core.FlowComponent
import com.meltatec.client.android.sdk.events.StateChangedEvent

/**
 * Holds the library's state and moves the running flow from one state to the next, publishing each
 * change. A flow that fails to start is stopped again and leaves the library FAULTED.
 */
class StateService(private val eventBusService: IEventBusService) {
    @Volatile
    var state = State.STOPPED
        private set

    private var flow: FlowComponent? = null

    fun start(flow: FlowComponent) {
        this.flow = flow
        setState(State.STARTING)
        try {
            flow.start()
        } catch (e: Exception) {
            runCatching { flow.stop() }
            this.flow = null
            setState(State.FAULTED)
            throw e
        }
        setState(State.STARTED)
    }

    fun stop() {
        flow?.stop()
        flow = null
        setState(State.STOPPED)
    }

    fun pause() {
        flow?.pause()
        setState(State.PAUSED)
    }

    fun resume() {
        flow?.resume()
        setState(State.STARTED)
    }

    private fun setState(state: State) {
        this.state = state
        eventBusService.publish(StateChangedEvent(state))
    }
}
