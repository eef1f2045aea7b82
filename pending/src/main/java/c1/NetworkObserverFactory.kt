/*
 * Builds a NetworkObserver from a Context and a CoroutineScope, each resolved from p by its class
 * together with tongue.a.
 */
package c1

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import y.stain
import y.tongue

object NetworkObserverFactory : (stain) -> NetworkObserver {
    override fun invoke(p: stain): NetworkObserver {
        val javaLocked: Context =
            p.a(Context::class, tongue.a)
        val kotlinExpr: CoroutineScope =
            p.a(CoroutineScope::class, tongue.a)
        return NetworkObserver(javaLocked, kotlinExpr);
    }
}
