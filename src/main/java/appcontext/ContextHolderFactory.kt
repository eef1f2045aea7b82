/*
 * Wraps the default-qualified Android Context from the container in a new ContextHolder on each
 * call; the cast fails if that binding resolves to another type.
 */
package appcontext

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver

class ContextHolderFactory : (Resolver) -> ContextHolder {
    
    override fun invoke(store: Resolver): ContextHolder {
        val context: Context = store.get(Context::class, DefaultQualifier) as Context
        
        return ContextHolder(context)
    }
    
    companion object {
        val instance = ContextHolderFactory()
    }
}
