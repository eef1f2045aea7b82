/*
 * Resolves Interceptor by looking up the DefaultInterceptor binding under the default qualifier,
 * so that binding must be resolvable first; the cast fails if it resolves to another type.
 */
package interceptor

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver

class InterceptorFactory : (Resolver) -> Interceptor {
    
    override fun invoke(store: Resolver): Interceptor {
        val interceptor: Interceptor = store.get(DefaultInterceptor::class, DefaultQualifier) as Interceptor
        return interceptor
    }
    
    companion object {
        val instance = InterceptorFactory()
    }
}
