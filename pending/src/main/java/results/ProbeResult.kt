/*
 * Base for probe results identified by a category and a name. Each instance turns into one probe
 * Event stamped with the current time. Queries are routed through SignalRouting, and selection
 * goes through ProbeSelector unless a subclass overrides the selector. Subclasses may change the
 * event and the selector but not the routing.
 */
package results

import proto.Event
import proto.ProbeEvent
import routing.SignalTarget
import scan.EventScanResult
import scan.SignalRouting
import selector.ProbeSelector
import selector.Selector

abstract class ProbeResult(
    val category: String,
    val name: String
) : EventScanResult {
    /**
     * Ignores the probe argument and always returns a one-element list.
     */
    override fun resolveNamed(probe: String) = listOf(
        Event.newBuilder()
            .setTimestamp(System.currentTimeMillis())
            .setProbe(
                ProbeEvent.newBuilder()
                    .setCategory(category)
                    .setName(name)
                    .build()
            ).build()
    )

    /**
     * Declared final, so every subclass is routed the same way.
     */
    final override fun resolve(query: SignalTarget) = SignalRouting.wrap(this, query)

    override fun getSelector(): Selector = ProbeSelector

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two instances of different classes are never equal, even
        // when their category and name match.
        if (javaClass != other?.javaClass) return false

        other as ProbeResult

        if (category != other.category) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
