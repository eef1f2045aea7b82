/*
 * Wraps the Interceptor resolved under the default qualifier in a new InterceptorHolder, so
 * resolving a holder goes through InterceptorFactory and in turn the DefaultInterceptor binding.
 */
package interceptor

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver

class InterceptorHolderFactory : (Resolver) -> InterceptorHolder {
    
    override fun invoke(store: Resolver): InterceptorHolder {
        val context: Interceptor = store.get(Interceptor::class, DefaultQualifier) as Interceptor
        
        return InterceptorHolder(context)
    }
    
    companion object {
        val instance = InterceptorHolderFactory()
    }
}
