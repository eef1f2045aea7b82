package c1

import kotlinx.coroutines.channels.ProducerScope

// Sends the state only when it differs from the monitor's current one.
suspend fun emitConnectedState(
    monitor: NetworkMonitor,
    connected: Boolean,
    scope: ProducerScope<Boolean>
) {
    monitor
        .connectionState
        .value
        .let { it as Boolean }
        .takeIf { it != connected }
        ?.also {
            scope.send(connected)
        }
}
