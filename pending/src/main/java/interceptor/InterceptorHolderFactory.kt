package interceptor

import di.DefaultQualifier
import di.Resolver

class InterceptorHolderFactory : (Resolver) -> InterceptorHolder {
    
    override fun invoke(store: Resolver): InterceptorHolder {
        val context: Interceptor = store.get(Interceptor::class, DefaultQualifier) as Interceptor
        
        return InterceptorHolder(context)
    }
    
    companion object {
        val instance = InterceptorHolderFactory()
    }
}
