package signal

import eventdata.EventData
import eventdata.LifecycleEventData

/**
 * What the core's flows hand to the synchronizer (location.LocationTracker): each becomes the data
 * of one queued event.
 */
interface Signal {
    fun eventData(): EventData
}

/**
 * One named reading the agent collected, sent as a lifecycle value.
 */
data class NamedSignal(val name: String, val value: String) : Signal {
    override fun eventData() = LifecycleEventData(mapOf(name to value))
}
