/*
 * Builds a LibraryCollector by looking up the default-qualified Context in the injector and
 * passing it to the constructor.
 */
package libraries

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Injector

object LibraryCollectorFactory : (Injector) -> LibraryCollector {
    override fun invoke(
        injector: Injector,
    ) = LibraryCollector(
        injector.get(
            Context::class,
            DefaultKey,
        ) as Context,
    )
}
