/*
 * Immutable description of an HTTP request: method, URL, headers, parameters, payload bytes, and
 * secure and cached flags, all set by the constructor.
 */
package transport;

import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final boolean cached;
    /**
     * Holds the HTTP method despite its name; getHeader returns it.
     */
    public final HttpMethod header;
    public final Map headers;
    /**
     * Holds the URL passed to the constructor; getName returns it.
     */
    public final String name;
    public final Map params;
    public final byte[] payload;
    public final boolean secure;

    public Request(HttpMethod method, String url, HashMap headers, HashMap params, boolean secure, boolean cached, byte[] payload) {
        this.header = method;
        this.name = url;
        // The header and parameter maps and the payload array are stored as given, so later
        // changes by the caller show through.
        this.headers = headers;
        this.params = params;
        this.secure = secure;
        this.cached = cached;
        this.payload = payload;
    }

    public final Map getParams() {
        return this.params;
    }

    public final HttpMethod getHeader() {
        return this.header;
    }

    public final Map getHeaders() {
        return this.headers;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSecure() {
        return this.secure;
    }
}
