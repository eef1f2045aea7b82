/*
 * Creates a SettingsObserver over a new SharedPreference store, then runs SettingsMigration with
 * that same store and observer before returning the observer.
 */
package settings

import android.content.Context
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import kotlin.jvm.internal.Lambda
import preferences.SharedPreference

internal object SettingsObserverFactory : Lambda<SettingsObserver>(1), (DependencyScope) -> SettingsObserver {
    override fun invoke(provider: DependencyScope): SettingsObserver {
        val store = SharedPreference()
        val observer = SettingsObserver(provider.get(Context::class, DefaultQualifier), store)
        // The observer and the migration receive the same store instance, not separate copies.
        SettingsMigration(provider.get(Context::class, DefaultQualifier), store, observer).migrate()
        return observer
    }
}
