/*
 * Implements DefaultHttpClientFactory over Apache's DefaultHttpClient. One overload builds a new
 * client from a connection manager and parameters; the other returns the client it is given,
 * unchanged.
 */
package http;

import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public final class ApacheHttpClientFactory implements DefaultHttpClientFactory {

    public final DefaultHttpClient create(ClientConnectionManager clientConnectionManager, HttpParams httpParams) {
        return new DefaultHttpClient(clientConnectionManager, httpParams);
    }

    public final DefaultHttpClient create(DefaultHttpClient defaultHttpClient) {
        return defaultHttpClient;
    }
}
