package x0

import http.IdentifiersProvider as MonitorConfig
import network.SessionHeadersInterceptor as ResponseInterceptor
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Registry
import z.ResponseReporter

object InterceptorFactory : (Registry) -> ResponseInterceptor {
    override fun invoke(registry: Registry): ResponseInterceptor {
        // The unchecked casts throw if either entry under DefaultKey is missing or of another
        // type.
        return ResponseInterceptor(registry.get(MonitorConfig::class, DefaultKey) as MonitorConfig, registry.get(ResponseReporter::class, DefaultKey) as ResponseReporter)
    }
}
