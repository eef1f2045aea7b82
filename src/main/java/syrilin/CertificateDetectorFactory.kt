/*
 * Builds a CertificateDetectorConfig by pulling an endpoint string, credentials, a hostname string
 * and telemetry properties from a dependency scope. The two strings are told apart by their named
 * qualifiers, and the other two are fetched with the default qualifier.
 */
package syrilin

import config.AgentConfiguration as TelemetryProperties
import http.IdentifiersProvider as Credentials
import y.Container as DependencyScope
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as NamedQualifier

// Creates the certificate detector configuration from the dependency scope
object CertificateDetectorFactory : (DependencyScope) -> CertificateDetectorConfig {
    override fun invoke(scope: DependencyScope): CertificateDetectorConfig {
        // Each unchecked cast throws if the scope returns null or a value of another type, so all
        // four entries must be registered before invoke runs.
        val endpoint = scope.get(String::class, NamedQualifier("certificate_detector_endpoint")) as String
        val credentials = scope.get(Credentials::class, DefaultQualifier) as Credentials
        val hostname = scope.get(String::class, NamedQualifier("application_hostname")) as String
        val telemetryProperties = scope.get(TelemetryProperties::class, DefaultQualifier) as TelemetryProperties
        // The arguments must stay in the constructor's order, because endpoint and hostname are
        // both Strings and a swap would still compile.
        return CertificateDetectorConfig(
            endpoint,
            credentials,
            hostname,
            telemetryProperties
        )
    }
}
