/*
 * Creates a TimingService and immediately starts a TimingServiceStarter for it; both share one
 * Clock and receive the Context from the scope.
 */
package timing

import android.content.Context

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import time.Clock

@Suppress("UNCHECKED_CAST")
object TimingServiceFactory : (DependencyScope) -> TimingService {
    override fun invoke(scope: DependencyScope): TimingService {
        val clock = Clock()
        return with(DefaultQualifier) {
            TimingService(scope.get(Context::class, this) as Context, clock).also {
                // start runs before the service is returned to the caller.
                TimingServiceStarter(scope.get(Context::class, this) as Context, clock, it).start()
            }
        }
    }
}
