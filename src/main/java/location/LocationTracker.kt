package location

import event.Event
import event.EventIdentifiers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import persistence.SessionStore
import signal.Signal
import tracking.TrackingState

/**
 * Queues what the agent records for the event dispatcher, as synchronization.QuerySynchronizer
 * does in the other version: each signal goes out under the running session's ids, with the
 * page id as its event id.
 */
class LocationTracker(
    private val channel: SendChannel<Event>,
    private val tracking: TrackingState,
    private val sessionStore: SessionStore
) {
    private val mutex = Mutex()

    /**
     * The lock keeps the ids read together with the send, so concurrent syncs cannot interleave.
     */
    suspend fun sync(signal: Signal) = mutex.withLock {
        val ids = EventIdentifiers(
            browserId = sessionStore.browserId,
            deviceId = sessionStore.deviceId,
            parentId = tracking.firstId,
            sessionId = tracking.sessionId,
            eventId = tracking.secondId
        )
        channel.send(Event(ids, signal.eventData()))
    }
}
