package event

/**
 * The activity the app resumed, as the activity tracker publishes it.
 */
data class ActivityEvent(val name: String, val context: Any?)
