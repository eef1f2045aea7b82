/*
 * Supplies a MockAppsFinder by casting the container's default MockLocationMonitor binding.
 */
package mocklocation

import y.Container
import y.DefaultQualifier.INSTANCE as DefaultQualifier

object MockAppsFinderFactory : (Container) -> MockAppsFinder {
    override fun invoke(container: Container): MockAppsFinder =
        container.get(MockLocationMonitor::class, DefaultQualifier) as MockAppsFinder
}
