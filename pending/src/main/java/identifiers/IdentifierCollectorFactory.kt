/*
 * Builds an IdentifierCollector from the injector's default-qualified Context and two Boolean
 * settings looked up by string key, which decide whether sensitive identifiers are collected and
 * whether they are hashed.
 */
package identifiers

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Injector
import y.StringKey as NamedKey

object IdentifierCollectorFactory : (Injector) -> IdentifierCollector {
    /**
     * Each lookup is cast with as, so an entry of the wrong type fails here with
     * ClassCastException.
     */
    override fun invoke(injector: Injector) = IdentifierCollector(
        injector.get(
            Context::class,
            DefaultKey
        ) as Context,
        injector.get(
            Boolean::class,
            NamedKey(
                "collect_sensitive_identifiers"
            )
        ) as Boolean,
        injector.get(
            Boolean::class,
            NamedKey(
                "hash_sensitive_identifiers"
            )
        ) as Boolean
    )
}
