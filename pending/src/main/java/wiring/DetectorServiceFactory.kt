/*
 * Resolves the DetectorService bound under the default qualifier from the given container and
 * casts it to DetectorServiceImpl.
 */
package wiring

import detection.DetectorService
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope

object DetectorServiceFactory : Function1<DependencyScope, DetectorServiceImpl> {
    override fun invoke(scope: DependencyScope): DetectorServiceImpl {
        return scope.resolve(DetectorService::class, DefaultQualifier) as DetectorServiceImpl
    }
}
