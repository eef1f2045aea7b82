/*
 * Supplies DefaultHttpClient instances for the DefaultHttpClientFactory interface: one overload
 * builds a new client from a connection manager and parameters, and the other returns the client
 * it is given unchanged.
 */
package client;

import com.norrebex.mobile.detection.http.wrappers.DefaultHttpClientFactory;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public final class ClientFactory implements DefaultHttpClientFactory {
    @Override
    public final DefaultHttpClient create(ClientConnectionManager manager, HttpParams params) {
        return new DefaultHttpClient(manager, params);
    }

    @Override
    public final DefaultHttpClient create(DefaultHttpClient existing) {
        return existing;
    }
}
