/*
 * Adds session identity headers to each outgoing OkHttp request. When the server answers with a
 * non-empty uniqueid header, it builds a report of that exchange and sends it in the background.
 * The identity is fetched from the provider on every call; when it is null, the request is
 * forwarded untouched and nothing is reported. The report holds the request URL and User-Agent,
 * the response code, headers and decoded body, and the peer certificates if the tracker's config
 * asks for them.
 */
package network

import java.io.IOException
import kotlinx.coroutines.launch
import http.Identifiers as SessionIdentity
import o0.CertificateInfo
import o0.Report as CapturedResponse
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import kotlin.text.Charsets
import http.IdentifiersProvider as SessionProvider
import z.ResponseReporter as ResponseTracker

/**
 * Adds the session identity headers to outgoing requests and hands responses
 * tagged with a unique id to the tracker.
 */
class SessionHeadersInterceptor(
    private val sessionProvider: SessionProvider,
    private val tracker: ResponseTracker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        val identity: SessionIdentity = sessionProvider.provide() ?: return chain.proceed(newRequest.build())
        // Each header is added only for a non-empty value, so blank identity fields are never sent
        // as empty headers.
        if (identity.pid.isNotEmpty()) {
            newRequest.addHeader(
                "x-ma-pid",
                identity.pid
            )
        }
        if (identity.did.isNotEmpty()) {
            newRequest.addHeader(
                "x-ma-did",
                identity.did
            )
        }
        if (identity.sid.isNotEmpty()) {
            newRequest.addHeader(
                "x-ma-sid",
                identity.sid
            )
        }
        if (identity.bid.isNotEmpty()) {
            newRequest.addHeader(
                "x-ma-bid",
                identity.bid
            )
        }
        if (identity.hostname.isNotEmpty()) {
            newRequest.addHeader(
                "x-ma-hostname",
                identity.hostname
            )
        }

        val response = chain.proceed(newRequest.build())
        val captureCertificates = tracker.config.collectCertificates
        val uniqueId = response.header("uniqueid")
        val captured: CapturedResponse? = if (!uniqueId.isNullOrEmpty()) {
            val certificates = if (captureCertificates) {
                // Cleartext responses have no handshake and yield an empty certificate list.
                response.handshake?.peerCertificates?.map { CertificateInfo(it) } ?: emptyList()
            } else {
                emptyList()
            }
            val userAgent = request.header("User-Agent") ?: ""
            val headers = response.headers
            // Repeated headers are joined with ';', so two Set-Cookie values a=1 and b=2 become
            // "a=1;b=2".
            val headerMap = headers.names().associateWith { headers.values(it).joinToString(";") }
            val url = request.url.toString()
            val code = response.code
            var responseBody = ""
            val body = response.body
            if (body != null) {
                val source = body.source()
                try {
                    // The whole body is buffered, then the buffer is cloned, so reading it here
                    // leaves the original bytes for the caller of intercept.
                    source.request(Long.MAX_VALUE)
                    var buffer = source.buffer.clone()
                    // A missing Content-Encoding header gives null, which Kotlin's nullable equals
                    // treats as not gzip.
                    if (response.header("Content-Encoding").equals("gzip", ignoreCase = true)) {
                        val decompressed = Buffer()
                        decompressed.writeAll(GzipSource(buffer))
                        buffer = decompressed
                    }
                    val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    responseBody = buffer.readString(charset)
                } catch (e: IOException) {
                } catch (e: IllegalArgumentException) {
                }
            }
            CapturedResponse(certificates, uniqueId, url, userAgent, code, headerMap, responseBody, null)
        } else {
            null
        }
        if (captured != null) {
            // Sending runs in the tracker's scope, so intercept returns the response without
            // waiting for sync.
            tracker.scope.launch {
                tracker.sender.sync(captured)
            }
        }
        return response
    }
}
