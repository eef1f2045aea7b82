/*
 * Binds the interface to whatever the container holds for IdentifiersProviderImpl under the
 * default qualifier.
 */
package http

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Scope

object IdentifiersProviderDefinition : (Scope) -> IdentifiersProvider {
    
    override fun invoke(scope: Scope): IdentifiersProvider =
        scope.get(IdentifiersProviderImpl::class, DefaultQualifier)
    
}
