package x0

import d1.MonitorConfig
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Registry
import z.ResponseReporter

object InterceptorFactory : (Registry) -> a1.ResponseInterceptor {
    override fun invoke(registry: Registry): a1.ResponseInterceptor {
        // The unchecked casts throw if either entry under DefaultKey is missing or of another
        // type.
        return a1.ResponseInterceptor(registry.get(MonitorConfig::class, DefaultKey) as MonitorConfig, registry.get(ResponseReporter::class, DefaultKey) as ResponseReporter)
    }
}
