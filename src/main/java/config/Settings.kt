package config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Switches of the running agent; while enabled is false, events stay queued.
 */
class Settings {
    val enabled = MutableStateFlow(true)
}
