package provider

import emulator.EmulatorState

/**
 * Gives each detection round its emulator state: whether the detection runs (the configuration's
 * default_enabled) and the basic result found, which no check of this version fills.
 */
class ProviderImpl(val enabled: Boolean) {
    var result: Any? = null

    fun snapshot() = EmulatorState(enabled, result)
}
