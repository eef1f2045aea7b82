/*
 * Supplies a LocationListener by fetching the container's default MockLocationMonitor binding and
 * casting it.
 */
package mocklocation

import android.location.LocationListener
import y.Container
import y.DefaultQualifier.INSTANCE as DefaultQualifier

object LocationListenerFactory : (Container) -> LocationListener {
    override fun invoke(container: Container): LocationListener =
        container.get(MockLocationMonitor::class, DefaultQualifier) as LocationListener
}
