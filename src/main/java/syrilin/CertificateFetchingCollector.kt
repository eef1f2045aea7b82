/*
 * A flow collector that ignores the Boolean it receives and instead opens a connection to the
 * configured agent URL. It then emits one result downstream with the server certificates, a
 * uniqueid header and the URL path. A malformed URL or any IOException makes it emit null, so
 * every emit produces exactly one downstream emission.
 */
package syrilin

import certificate.CertificateCheckResult
import o0.CertificateInfo as ServerCertificate
import com.dynatrace.android.callback.Callback
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.FlowCollector

class CertificateFetchingCollector(
    val collector: FlowCollector<CertificateCheckResult?>,
    val config: CertificateDetectorConfig
) : FlowCollector<Boolean> {

    /**
     * The Boolean value is not used; a true or false input triggers the same request.
     */
    override suspend fun emit(value: Boolean) {
        val result = try {
            val url: URL? = try {
                URL(config.agent)
            } catch (e: MalformedURLException) {
                null
            }
            // A malformed agent string yields null here, and that null is still passed on below.
            if (url == null) {
                null
            } else {
                // Create and configure connection
                val conn: URLConnection = url.openConnection()
                // Headers from the config are applied before the input stream is requested, since
                // the request is sent at that point.
                Callback.openConnection(conn)
                config.applyHeaders(conn)

                // Trigger the connection
                Callback.getInputStream(conn)

                // Collect server certificates (available only on HTTPS connections)
                val serverCerts = (conn as? HttpsURLConnection)?.serverCertificates
                    ?.map { cert ->
                        ServerCertificate(cert)
                    }
                    ?: emptyList()

                // Read the unique ID from the header
                CertificateCheckResult(
                    serverCerts,
                    conn.getHeaderField("uniqueid"),
                    url.path,
                    null
                )
            }
        } catch (e: IOException) {
            // IOException subclasses, including SSL handshake failures, end up as a null result
            // instead of propagating.
            null
        }
        collector.emit(result)
    }

}
