package tracking

/**
 * The ids of the running session: its own, its parent's (firstId) and the page's (secondId), with
 * the attributes the app set.
 */
class TrackingState {
    var sessionId: String = ""
    var firstId: String = ""
    var secondId: String = ""
    var startTime = 0L
    var resumeTime = 0L
    val attributes = LinkedHashMap<String, String>()
    val events = ArrayList<Any?>()
}
