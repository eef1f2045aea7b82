/*
 * Publishes the app's foreground activity as ActivityEvent values: the tracker registers for
 * lifecycle callbacks when it is constructed, and each resume passes the activity's class name to
 * reportActivity, which stores the name and emits the event from a coroutine on the injected
 * scope.
 */
package activitytracking

import android.app.Activity
import android.app.Application
import events.ActivityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleCallbacks

internal class ActivityTracker(
    application: Application,
    private val scope: CoroutineScope
) : LifecycleCallbacks(application), CurrentActivityProvider {

    // Replays the last five reported activities to new collectors.
    val activityFlow: MutableSharedFlow<ActivityEvent> = MutableSharedFlow(5)
    private var currentActivity: String = ""

    init {
        register()
    }

    fun reportActivity(name: String) {
        currentActivity = name
        scope.launch { activityFlow.emit(ActivityEvent(name, null)) }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(currentActivity) {
            val name = activity.javaClass.name
            // Resuming the same activity class again emits nothing, and because the stored name
            // starts empty, the first resumed activity is always reported.
            if (currentActivity != name) reportActivity(name)
        }
    }
}
