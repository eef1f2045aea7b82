/*
 * Carries the parts of one response: the protocol, a token, cookie and header maps, whether the
 * session and token are new, and the raw body. Getters exist for five of the fields. isNewToken
 * and body have no getter and are read through their public fields.
 */
package result;

import java.util.HashMap;
import okhttp3.Protocol;
import java.util.Map;

@SuppressWarnings("unused")
public final class ResponseData {
    @SuppressWarnings("unused")
    public final Protocol protocol;
    @SuppressWarnings("unused")
    public final String token;
    @SuppressWarnings("unused")
    public final Map cookies;
    @SuppressWarnings("unused")
    public final Map headers;
    @SuppressWarnings("unused")
    public final boolean isNewSession;
    @SuppressWarnings("unused")
    public final boolean isNewToken;
    @SuppressWarnings("unused")
    public final byte[] body;

    /**
     * The maps and the body array are stored by reference, not copied. Later changes the caller
     * makes to them show through getCookies, getHeaders and body.
     */
    public ResponseData(Protocol protocol, String token, HashMap cookies, HashMap headers, boolean isNewSession, boolean isNewToken, byte[] body) {
        this.protocol = protocol;
        this.token = token;
        this.cookies = cookies;
        this.headers = headers;
        this.isNewSession = isNewSession;
        this.isNewToken = isNewToken;
        this.body = body;
    }

    public final Map getHeaders() {
        return this.headers;
    }

    public final Protocol getProtocol() {
        return this.protocol;
    }

    public final Map getCookies() {
        return this.cookies;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean isNewSession() {
        return this.isNewSession;
    }
}
