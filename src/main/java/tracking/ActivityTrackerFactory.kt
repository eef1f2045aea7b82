/*
 * Builds a DefaultActivityTracker from the Application and CoroutineScope resolved from a
 * DependencyScope, casting each lookup result.
 */
package tracking

import android.app.Application

import kotlinx.coroutines.CoroutineScope

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope

@Suppress("UNCHECKED_CAST")
object ActivityTrackerFactory : (DependencyScope) -> DefaultActivityTracker {
    /**
     * Inside with, this is DefaultQualifier, so each get receives it as the qualifier.
     */
    override fun invoke(scope: DependencyScope) = with(DefaultQualifier) {
        DefaultActivityTracker(
            application = scope.get(Application::class, this) as Application,
            scope = scope.get(CoroutineScope::class, this) as CoroutineScope,
        )
    }
}
