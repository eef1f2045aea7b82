/*
 * Resolves the collector's four dependencies from the container and builds a DeviceInfoCollector.
 * Context, configuration and session state come from default-qualified bindings. The
 * sensitive-identifier flag is a Boolean bound under the string key collect_sensitive_identifiers,
 * so that named binding must exist. Each cast fails if a binding resolves to another type.
 */
package deviceinfo

import android.content.Context
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import tracking.TrackingState as SessionConfig
import y.Container as Resolver
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as NamedQualifier

class DeviceInfoCollectorFactory : (Resolver) -> DeviceInfoCollector {
    
    override fun invoke(store: Resolver): DeviceInfoCollector {
        val context: Context = store.get(Context::class, DefaultQualifier) as Context
        val configuration: NorrebexConfiguration = store.get(NorrebexConfiguration::class, DefaultQualifier) as NorrebexConfiguration
        val sessionConfig: SessionConfig = store.get(SessionConfig::class, DefaultQualifier) as SessionConfig
        val collectSensitiveIdentifiers: Boolean = store.get(Boolean::class, NamedQualifier("collect_sensitive_identifiers")) as Boolean
        
        // Each invoke builds a new collector, which starts with its own empty lastSessionId.
        return DeviceInfoCollector(context, configuration, sessionConfig, collectSensitiveIdentifiers)
    }
    
    companion object {
        val instance = DeviceInfoCollectorFactory()
    }
}
