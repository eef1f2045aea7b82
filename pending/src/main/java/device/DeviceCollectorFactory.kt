/*
 * Builds a DeviceCollector by looking up the default-qualified Context in the injector and passing
 * it to the constructor.
 */
package device

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Injector

object DeviceCollectorFactory : (Injector) -> DeviceCollector {
    override fun invoke(
        injector: Injector,
    ) = DeviceCollector(
        injector.get(
            Context::class,
            DefaultKey,
        ) as Context,
    )
}
