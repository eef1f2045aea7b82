package mocklocation

import di.Container
import di.DefaultQualifier

object MockAppsFinderFactory : (Container) -> MockAppsFinder {
    /**
     * Looks up the MockLocationMonitor entry and casts it, so the finder is whatever monitor
     * instance the container returns.
     */
    override fun invoke(container: Container): MockAppsFinder =
        container.get(MockLocationMonitor::class, DefaultQualifier) as MockAppsFinder
}
