package x0

import http.IdentifiersProvider as MonitorConfig
import sdk.BasicHttpClientFactory as ResponseListener
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Registry
import z.ResponseReporter

object ListenerFactory : (Registry) -> ResponseListener {
    override fun invoke(registry: Registry): ResponseListener {
        // Both casts throw if the registry lacks either entry under DefaultKey or holds another
        // type.
        return ResponseListener(registry.get(MonitorConfig::class, DefaultKey) as MonitorConfig, registry.get(ResponseReporter::class, DefaultKey) as ResponseReporter)
    }
}
