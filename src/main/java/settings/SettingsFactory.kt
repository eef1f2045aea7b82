/*
 * Supplies a fresh Settings instance to the resolver.
 */
package settings

import config.Settings
import y.Container as Resolver

internal class SettingsFactory : (Resolver) -> Settings {
    /**
     * Builds a new default Settings on every call.
     */
    override fun invoke(managed: Resolver): Settings = Settings()

    companion object {
        val instance = SettingsFactory()
    }
}
