package sdk

import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory
import http.IdentifiersProvider
import org.apache.http.conn.ClientConnectionManager
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpParams
import z.ResponseReporter

/**
 * Makes instrumented Apache clients: each request gets the session's x-ma-* headers, as the OkHttp
 * and HttpURLConnection paths add them, and each response is handed to the reporter.
 */
class BasicHttpClientFactory(val provider: IdentifiersProvider, val reporter: ResponseReporter) : DefaultHttpClientFactory {
    override fun create(connman: ClientConnectionManager, params: HttpParams): DefaultHttpClient =
        create(DefaultHttpClient(connman, params))

    override fun create(client: DefaultHttpClient): DefaultHttpClient {
        client.addRequestInterceptor { request, _ ->
            // Without a session the request goes out unchanged; empty values are left out.
            provider.provide()?.let { ids ->
                listOf("x-ma-pid" to ids.pid, "x-ma-did" to ids.did, "x-ma-sid" to ids.sid, "x-ma-bid" to ids.bid,
                    "x-ma-hostname" to ids.hostname)
                    .filter { it.second.isNotEmpty() }
                    .forEach { (name, value) -> request.addHeader(name, value) }
            }
        }
        client.addResponseInterceptor { response, context -> reporter.reportResponse(response, context) }
        return client
    }
}
