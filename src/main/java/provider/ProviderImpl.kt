package provider

import signal.Signal

/**
 * Keeps the latest signal of each name.
 */
class ProviderImpl {
    private val signals = LinkedHashMap<String, Signal>()

    @Synchronized
    fun put(signal: Signal) {
        signals[signal.name] = signal
    }

    @Synchronized
    fun snapshot(): List<Signal> = signals.values.toList()
}
