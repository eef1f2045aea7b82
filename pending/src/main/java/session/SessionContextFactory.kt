package session

import android.content.Context
import di.DefaultQualifier
import di.Resolver

internal class SessionContextFactory : (Resolver) -> SessionContext {
    /**
     * The context is built from the default application Context and SessionConfig.
     */
    override fun invoke(managed: Resolver): SessionContext =
        SessionContext(
            applicationContext = managed.get(Context::class, DefaultQualifier.instance),
            config = managed.get(SessionConfig::class, DefaultQualifier.instance),
        )

    companion object {
        val instance = SessionContextFactory()
    }
}
