package http;

import java.net.HttpURLConnection;
import java.net.URL;

import wrapper.ConnectionWrapper;

public final class HttpUrlConnectionWrapper extends ConnectionWrapper {
    public HttpUrlConnectionWrapper(URL url, HttpURLConnection httpURLConnection) {
        super(url, httpURLConnection);
    }
}
