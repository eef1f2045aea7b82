package interceptor

import di.DefaultQualifier
import di.Resolver

class InterceptorFactory : (Resolver) -> Interceptor {
    
    override fun invoke(store: Resolver): Interceptor {
        val interceptor: Interceptor = store.get(DefaultInterceptor::class, DefaultQualifier) as Interceptor
        return interceptor
    }
    
    companion object {
        val instance = InterceptorFactory()
    }
}
