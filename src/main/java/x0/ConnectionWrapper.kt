package x0

import com.norrebex.mobile.detection.http.wrappers.HttpURLConnectionFactory
import com.dynatrace.android.callback.Callback
import http.IdentifiersProvider as MonitorConfig
import http.InstrumentedConnection as WrappedConnection
import java.net.HttpURLConnection
import java.net.URL
import y.DefaultQualifier.INSTANCE as DefaultKey
import y.Container as Registry
import z.ResponseReporter

object ConnectionWrapper : (Registry) -> HttpURLConnectionFactory {
    /**
     * Registry lookups run inside wrapConnection, so every connection gets the config and reporter
     * registered at that moment.
     */
    fun createFactory(registry: Registry): HttpURLConnectionFactory {
        return HttpURLConnectionFactory { url, conn ->
            wrapConnection(registry, url, conn)
        }
    }

    fun wrapConnection(registry: Registry, url: URL, conn: HttpURLConnection): HttpURLConnection {
        val delegate = WrappedConnection(url, registry.get(MonitorConfig::class, DefaultKey) as MonitorConfig, registry.get(ResponseReporter::class, DefaultKey) as ResponseReporter, conn)
        // Callback receives the wrapper, so monitoring sees the same object the caller gets back.
        Callback.newInstance(delegate)
        return delegate
    }

    override fun invoke(registry: Registry): HttpURLConnectionFactory {
        return createFactory(registry)
    }
}
