package z

import kotlinx.coroutines.CoroutineScope
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Registry

object ResponseReporterFactory : (Registry) -> ResponseReporter {
    override fun invoke(registry: Registry): ResponseReporter {
        // Each call builds a new reporter, and all three dependencies must be registered under
        // DefaultKey or the casts throw.
        return ResponseReporter(
            registry.get(c0.Config::class, DefaultKey) as c0.Config,
            registry.get(w.Sender::class, DefaultKey) as w.Sender,
            registry.get(CoroutineScope::class, DefaultKey) as CoroutineScope
        )
    }
}
