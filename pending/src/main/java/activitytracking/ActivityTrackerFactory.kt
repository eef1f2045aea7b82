/*
 * Builds an ActivityTracker from the dependency container, using the Application and
 * CoroutineScope registered under the default qualifier.
 */
package activitytracking

import android.app.Application
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal object ActivityTrackerFactory : Lambda<ActivityTracker>(1), (DependencyScope) -> ActivityTracker {
    override fun invoke(provider: DependencyScope): ActivityTracker {
        // Constructing the tracker also registers its lifecycle callbacks through its init block.
        return ActivityTracker(provider.get(Application::class, DefaultQualifier),
            provider.get(CoroutineScope::class, DefaultQualifier))
    }
}
