/*
 * Publishes the resumed activity's class name as an ActivityEvent on a replaying shared flow
 * whenever it changes, emitting on the injected scope; it registers for lifecycle callbacks when
 * constructed.
 */
package tracking

import android.app.Activity
import android.app.Application

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import activity.ActivityDetector as ActivityTracker
import event.ActivityEvent
import lifecycle.LifecycleRegistrar as ActivityLifecycleAdapter

class DefaultActivityTracker(
    application: Application,
    private val scope: CoroutineScope
) : ActivityLifecycleAdapter(application), ActivityTracker {

    // Replays the last five events to new subscribers
    val events: MutableSharedFlow<ActivityEvent> = MutableSharedFlow(replay = 5)
    /**
     * Starts empty, so the first resume emits unless setCurrentActivity was called before.
     */
    private var activity: String = ""

    init {
        register()
    }

    fun setCurrentActivity(activity: String) {
        this.activity = activity
        // Emission is launched asynchronously, so the field already holds the new name when
        // subscribers receive the event.
        scope.launch {
            events.emit(ActivityEvent(activity, null))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(this.activity) {
            // Resuming the same class again emits nothing; only a changed name reaches
            // setCurrentActivity.
            activity.javaClass.name.let { currentActivity ->
                if (this.activity != currentActivity) {
                    setCurrentActivity(currentActivity)
                }
            }
        }
    }
}
