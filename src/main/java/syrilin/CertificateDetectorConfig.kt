package syrilin

import config.AgentConfiguration
import http.IdentifiersProvider
import java.net.URLConnection

/**
 * Where the certificate check connects (agent), and the ids it sends there.
 */
class CertificateDetectorConfig(
    val agent: String,
    val credentials: IdentifiersProvider,
    val hostname: String,
    val telemetryProperties: AgentConfiguration
) {
    fun applyHeaders(connection: URLConnection) {
        val ids = credentials.provide()
        if (ids != null) {
            connection.setRequestProperty("x-ma-bid", ids.bid)
            connection.setRequestProperty("x-ma-pid", ids.pid)
            connection.setRequestProperty("x-ma-sid", ids.sid)
        }
        connection.setRequestProperty("x-ma-hostname", hostname)
    }
}
