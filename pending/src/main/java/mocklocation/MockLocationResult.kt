/*
 * Holds a fixed latitude, longitude and altitude as a resolver that produces one location record.
 * resolve returns a copy bound to the given DeviceContext. resolveNamed builds a LocationRecord
 * stamped with the current time, and when a context is bound, that context is applied to the
 * record builder.
 */
package mocklocation

import context.DeviceContext
import context.DeviceContextAware
import instructions.Instructions
import records.Coordinates
import records.LocationRecord
import resolver.Resolver
import resolver.Resolvers
import selector.DefaultSelector
import selector.Selector

data class MockLocationResult(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val deviceContext: DeviceContext?,
) : Resolver, DeviceContextAware {
    override fun resolve(
        instructions: DeviceContext,
    ) = MockLocationResult(
        latitude,
        longitude,
        altitude,
        instructions,
    )

    override fun getSelector(): Selector {
        return DefaultSelector
    }

    /**
     * The name argument is not used, and each call builds a new record with a fresh timestamp.
     */
    override fun resolveNamed(
        name: String,
    ) = listOf(
        LocationRecord
            .newBuilder()
            .setTimestamp(System.currentTimeMillis())
            .setCoordinates(
                Coordinates.newBuilder()
                    .setAltitude(altitude)
                    .setLatitude(latitude)
                    .setLongitude(longitude)
                    .create(),
            )
            .apply {
                deviceContext?.applyTo(this)
            }
            .build(),
    )

    override fun resolveWith(
        instructions: Instructions,
    ) = Resolvers.wrap(this, instructions)
}
