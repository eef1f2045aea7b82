package tracking

/**
 * The ids of the running session: its own, its parent's (firstId) and the page's (secondId), and
 * when it last came to the foreground.
 */
class TrackingState {
    var sessionId: String = ""
    var firstId: String = ""
    var secondId: String = ""
    var startTime = 0L
    var resumeTime = 0L
}
