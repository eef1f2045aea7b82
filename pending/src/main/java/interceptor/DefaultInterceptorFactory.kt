package interceptor

import di.Resolver

class DefaultInterceptorFactory : (Resolver) -> DefaultInterceptor {
    
    override fun invoke(store: Resolver): DefaultInterceptor {
        return DefaultInterceptor()
    }
    
    companion object {
        val instance = DefaultInterceptorFactory()
    }
}
