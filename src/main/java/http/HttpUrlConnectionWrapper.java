/*
 * Adds nothing to DelegatingConnection; the constructor passes the URL and HttpURLConnection
 * straight to it.
 */
package http;

import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUrlConnectionWrapper extends DelegatingConnection {
    public HttpUrlConnectionWrapper(URL url, HttpURLConnection httpURLConnection) {
        super(url, httpURLConnection);
    }
}
