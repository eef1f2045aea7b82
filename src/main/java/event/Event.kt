package event

import eventdata.EventData

/**
 * The ids an event is sent under.
 */
data class EventIdentifiers(
    val browserId: String,
    val deviceId: String,
    val parentId: String,
    val sessionId: String,
    val eventId: String
)

/**
 * One queued event for the dispatcher.
 */
data class Event(val identifiers: EventIdentifiers, val data: EventData)
