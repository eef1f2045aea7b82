package z

import com.dynatrace.android.callback.Callback
import java.net.URLConnection
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.http.HttpResponse
import org.apache.http.protocol.HttpContext

class ResponseReporter(val config: c0.Config, val sender: w.Sender, val scope: CoroutineScope) {
    fun reportResponse(response: HttpResponse, context: HttpContext) {
        // The builder may return null, and then nothing is sent.
        val report = h.Builder(context, response, config.collectCertificates).build()
        if (report != null) {
            // Sending runs in scope, so this returns without waiting for sync.
            scope.launch { sender.sync(report) }
        }
    }

    // Only connections answered with a "uniqueid" header are reported.
    fun reportConnection(connection: http.DelegatingConnection) {
        val uniqueId = connection.getHeaderField("uniqueid")
        if (uniqueId.isNullOrEmpty()) return

        val responseCode = Callback.getResponseCode(connection)
        val source = Callback.getInputStream(connection as URLConnection)
        // useLines closes the reader, and joining with an empty separator drops the body's line
        // breaks.
        val body = source.bufferedReader().useLines { it.joinToString("") }

        val userAgent = connection.getRequestProperty("User-Agent") ?: ""
        val requestUrl = connection.url.toString()

        val certInfoList = if (config.collectCertificates) {
            val httpsConnection = connection as? HttpsURLConnection
            // An unverified peer or an unconnected socket gives an empty list instead of failing
            // the report, and a non-HTTPS connection also ends as an empty list.
            val certificates: Array<Certificate>? = try {
                httpsConnection?.serverCertificates
            } catch (_: SSLPeerUnverifiedException) {
                emptyArray<Certificate>()
            } catch (_: IllegalStateException) {
                emptyArray<Certificate>()
            }
            certificates?.map { o0.CertificateInfo(it) } ?: emptyList()
        } else {
            emptyList()
        }

        // The status line sits under a null key, so it is dropped. Repeated header values join
        // with ", ".
        val actualHeaders = connection.headerFields.filterKeys { it != null }

        val report = o0.Report(
            certInfoList,
            uniqueId,
            requestUrl,
            userAgent,
            responseCode,
            actualHeaders.mapValues { it.value.joinToString() },
            body,
            null
        )
        scope.launch { sender.sync(report) }
    }
}
