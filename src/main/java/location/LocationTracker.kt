package location

import signal.Signal

/**
 * Keeps the latest value of each signal the core collects.
 */
class LocationTracker {
    val latest = LinkedHashMap<String, String>()

    fun sync(signal: Signal) {
        latest[signal.name] = signal.value
    }
}
