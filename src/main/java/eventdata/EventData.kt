package eventdata

import proto.Facet

interface EventData

/**
 * Data of an emulator detection.
 */
interface EmulatorEventData : EventData

/**
 * Values of a lifecycle step (start, update...), sent as facets.
 */
class LifecycleEventData(val values: Map<String, String>) : EventData {
    fun resolve(eventId: String): List<Facet> =
        listOf(Facet.newBuilder().setName("event_id").setValue(eventId).build()) +
            values.map { (name, value) -> Facet.newBuilder().setName(name).setValue(value).build() }
}

object NoOpEventData : EventData
