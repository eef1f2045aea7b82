package provider

import emulator.EmulatorState

/**
 * Gives each detection round its emulator state: whether the detection runs (the configuration's
 * default_enabled); no check of this version finds a basic emulator result.
 */
class ProviderImpl(val enabled: Boolean) {
    fun snapshot() = EmulatorState(enabled, null)
}
