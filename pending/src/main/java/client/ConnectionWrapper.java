/*
 * Wraps a URL and its HttpURLConnection, passing both unchanged to HttpConnectionWrapper and
 * adding nothing of its own.
 */
package client;

import connection.HttpConnectionWrapper;

import java.net.HttpURLConnection;
import java.net.URL;

public final class ConnectionWrapper extends HttpConnectionWrapper {
    public ConnectionWrapper(URL url, HttpURLConnection httpUrlConnection) {
        super(url, httpUrlConnection);
    }
}
