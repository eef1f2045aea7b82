/*
 * Represents a named probe in the fixed location category that can carry a DeviceContext, and is
 * selected through LocationSelector. resolve(context) swaps in a new context, and resolveNamed
 * builds a single probe event with that context applied. Equality and hashing add the context to
 * the base class's category and name.
 */
package results

import devicecontext.DeviceContext
import devicecontext.DeviceContextAware
import proto.Event
import proto.ProbeEvent
import selector.LocationSelector

class LocationProbeResult(
    name: String,
    val callback: DeviceContext?
) : ProbeResult("location", name), DeviceContextAware {

    /**
     * Returns a copy rather than changing this instance. The category stays location because the
     * constructor always passes it.
     */
    override fun resolve(context: DeviceContext): Any = LocationProbeResult(
        name = this.name,
        callback = context
    )
    /**
     * Has the same single-event shape as the base class, except that the context, when present, is
     * applied to the Event builder before build. The probe argument is unused.
     */
    override fun resolveNamed(probe: String) = listOf(
        Event.newBuilder()
            .setTimestamp(System.currentTimeMillis())
            .setProbe(
                ProbeEvent.newBuilder()
                    .setCategory(category)
                    .setName(name)
                    .build()
            ).also { callback?.applyTo(it) }.build()
    )

    override fun getSelector() = LocationSelector

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LocationProbeResult

        if (callback != other.callback) return false

        return true
    }

    /**
     * Folds the context hash into the base hash, using 0 for a null context, so hashing stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }
}
