package x0

import d1.MonitorConfig
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Registry
import z.ResponseReporter

object ListenerFactory : (Registry) -> y0.ResponseListener {
    override fun invoke(registry: Registry): y0.ResponseListener {
        // Both casts throw if the registry lacks either entry under DefaultKey or holds another
        // type.
        return y0.ResponseListener(registry.get(MonitorConfig::class, DefaultKey) as MonitorConfig, registry.get(ResponseReporter::class, DefaultKey) as ResponseReporter)
    }
}
