package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult
import kotlin.jvm.JvmOverloads

/** Special event class to carry analytics relevant data to be delivered as a [Map]
 * @property eventName a unique String identifier for an event
 * @property moduleName module which the event occurred in
 * @property screenName screen which the event occurred on
 * @property payload an event data supported for serialization  **/
data class InterviewEvent @JvmOverloads constructor(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any>? = null,
    val eventTimeStamp: Long? = System.currentTimeMillis()
)

/** The event as the host's listener receives it. */
fun InterviewEvent.toInterviewEvent() = InterviewEventResult(eventName, moduleName, screenName, payload)
