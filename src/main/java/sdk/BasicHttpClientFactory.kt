package sdk

import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory
import org.apache.http.conn.ClientConnectionManager
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.HttpParams
import z.ResponseReporter

/**
 * Makes Apache clients; with a reporter, each response is reported to it.
 */
class BasicHttpClientFactory(val reporter: ResponseReporter? = null) : DefaultHttpClientFactory {
    override fun create(connman: ClientConnectionManager, params: HttpParams): DefaultHttpClient =
        create(DefaultHttpClient(connman, params))

    override fun create(client: DefaultHttpClient): DefaultHttpClient {
        reporter?.let { client.addResponseInterceptor { response, context -> it.reportResponse(response, context) } }
        return client
    }
}
