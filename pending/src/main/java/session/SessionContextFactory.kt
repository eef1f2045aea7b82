/*
 * Turns a resolver into a SessionContext, reading both dependencies from it on every call and
 * holding no state of its own.
 */
package session

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver

internal class SessionContextFactory : (Resolver) -> SessionContext {
    /**
     * The context is built from the default application Context and SessionConfig.
     */
    override fun invoke(managed: Resolver): SessionContext =
        SessionContext(
            applicationContext = managed.get(Context::class, DefaultQualifier),
            config = managed.get(SessionConfig::class, DefaultQualifier),
        )

    companion object {
        // Stateless, so this single shared instance can serve every resolver.
        val instance = SessionContextFactory()
    }
}
