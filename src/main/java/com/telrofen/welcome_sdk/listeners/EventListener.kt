package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.results.InterviewEventResult

@Keep
interface EventListener : BaseListener {

    /**
     * Both overloads are abstract, so implementers must still override the deprecated one.
     */
    @Deprecated("Use onEvent(event: InterviewEventResult)")
    fun onEvent(event: Event, eventData : HashMap<String, Any>?)

    /**
     * Triggered when an event is delivered.
     *
     * @param eventResult An object that contains the event data.
     */
    fun onEvent(eventResult: InterviewEventResult)
}
