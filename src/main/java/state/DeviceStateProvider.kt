package state

/**
 * Gives the state of the agent when a report is made.
 */
class DeviceStateProvider(val holder: StateHolder) {
    fun current(): State = holder.state
}
