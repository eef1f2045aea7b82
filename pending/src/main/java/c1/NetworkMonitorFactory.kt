/*
 * Builds a NetworkMonitor for a dependency container by resolving the default-qualified Context
 * and CoroutineScope and passing both to its constructor.
 */
package c1

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import kotlinx.coroutines.CoroutineScope

object NetworkMonitorFactory : (DependencyScope) -> NetworkMonitor {
    override fun invoke(scope: DependencyScope): NetworkMonitor = NetworkMonitor(
        scope.get(Context::class, DefaultQualifier) as Context,
        scope.get(CoroutineScope::class, DefaultQualifier) as CoroutineScope,
    )
}
