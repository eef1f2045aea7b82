/*
 * Builds a ProbeUploader from a container: it pulls the default HTTP client, a named endpoint
 * string and a named certificate flag, then wraps the default ProbeStore in both a collector and a
 * cacher before handing all five to the uploader. Each lookup is cast to its expected type, so a
 * missing or mistyped binding fails while the uploader is being built.
 */
package probe

import y.Container as Component
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as NamedQualifier
import http.HttpClient
import source.ProbeCollector
import upload.ProbeUploader

object UploaderFactory : (Component) -> ProbeUploader {

    override operator fun invoke(receiver: Component): ProbeUploader {

        // Looked up by the default qualifier rather than a name, so this is the container's
        // unnamed HttpClient binding.
        val httpClient = receiver.get(
            HttpClient::class,
            DefaultQualifier,
        ) as HttpClient

        val apiEndpoint = receiver.get(
            String::class,
            NamedQualifier("api_endpoint"),
        ) as String

        val allowUntrustedCertificates = receiver.get(
            Boolean::class,
            NamedQualifier("allow_untrusted_certificates"),
        ) as Boolean

        // The collector and the cacher each wrap the default ProbeStore binding.
        val collectorSource = ProbeCollector(
            receiver.get(
                storage.ProbeStore::class,
                DefaultQualifier,
            ) as storage.ProbeStore
        )

        val cacherSource = source.ProbeCacher(
            receiver.get(
                storage.ProbeStore::class,
                DefaultQualifier,
            ) as storage.ProbeStore
        )

        // removeSuffix strips at most one trailing slash, so "host/v1/" becomes "host/v1" but
        // "host/v1//" becomes "host/v1/".
        return ProbeUploader(
            httpClient,
            apiEndpoint.removeSuffix("/"),
            allowUntrustedCertificates,
            collectorSource,
            cacherSource,
        )
    }
}
