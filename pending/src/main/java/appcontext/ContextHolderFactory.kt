package appcontext

import android.content.Context
import di.DefaultQualifier
import di.Resolver

class ContextHolderFactory : (Resolver) -> ContextHolder {
    
    override fun invoke(store: Resolver): ContextHolder {
        val context: Context = store.get(Context::class, DefaultQualifier) as Context
        
        return ContextHolder(context)
    }
    
    companion object {
        val instance = ContextHolderFactory()
    }
}
