package signals

import collector.DetectionCollector
import tracking.TrackingState

class SignalTracker(val ready: Boolean, val source: Any)

/**
 * The sources of the agent's signals, and the ids of the current detection, kept in the tracking
 * state that the core starts sessions on.
 */
class SignalSources(
    val collector: DetectionCollector,
    val tracker: SignalTracker?,
    val browserId: String,
    val tracking: TrackingState
) {
    val sessionId: String get() = tracking.sessionId
    var parentId: String
        get() = tracking.firstId
        set(value) { tracking.firstId = value }
    var pageId: String
        get() = tracking.secondId
        set(value) { tracking.secondId = value }
}
