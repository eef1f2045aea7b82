/*
 * Factory function that ignores the container and returns a new DefaultInterceptor on each call;
 * instance is a shared factory object.
 */
package interceptor

import y.Container as Resolver

class DefaultInterceptorFactory : (Resolver) -> DefaultInterceptor {
    
    override fun invoke(store: Resolver): DefaultInterceptor {
        return DefaultInterceptor()
    }
    
    companion object {
        val instance = DefaultInterceptorFactory()
    }
}
