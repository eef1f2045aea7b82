/*
 * Wraps an HttpURLConnection to add identifier headers at construction and to report responses to
 * a ResponseReporter. The body sits behind a Lazy built from ConnectionBytesReader; getInputStream
 * here and in the ResponseConnection or ErrorResponseConnection passed to the reporter all call
 * getValue on it and replay the same bytes. Headers are applied in the constructor, before
 * anything here can open the connection.
 */
package http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Lazy;
import kotlin.LazyKt;
import z.ResponseReporter;
import connection.ConnectionBytesReader;

public final class InstrumentedConnection extends DelegatingConnection {
    public final IdentifiersProvider provider;
    public final ResponseReporter interceptor;
    public final HttpURLConnection connection;
    /**
     * Kotlin's lazy computes the value on the first getValue and returns the same array
     * afterwards, so the body is read from the network once.
     */
    public final Lazy body;

    @Override
    public final InputStream getErrorStream() {
        try {
            // the interceptor may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // A new ErrorResponseConnection is reported on every call, so calling getErrorStream
            // twice reports twice.
            this.interceptor.reportConnection(new ErrorResponseConnection(this, this.url, this.connection));
            return this.connection.getErrorStream();
        } catch (IOException e) {
            e.toString();
            byte[] newByteArray = new byte[0];
            return new ByteArrayInputStream(newByteArray);
        }
    }

    @Override
    public final InputStream getInputStream() {
        // Each call reports again, but the body behind the Lazy is read only once.
        this.interceptor.reportConnection(new ResponseConnection(this, this.url, this.connection));
        byte[] body = (byte[]) this.body.getValue();
        return new ByteArrayInputStream(body);
    }

    public final void applyHeaders() {
        Identifiers headers = this.provider.provide();
        // A null Identifiers skips every header; each field must be non-null, since length() is
        // called on it, and only non-empty values are sent.
        if (headers != null) {
            // One IllegalStateException ends the whole block, so headers after the failing one are
            // skipped too.
            try {
                if (headers.pid.length() > 0) {
                    this.setRequestProperty("x-ma-pid", headers.pid);
                }

                if (headers.did.length() > 0) {
                    this.setRequestProperty("x-ma-did", headers.did);
                }

                if (headers.sid.length() > 0) {
                    this.setRequestProperty("x-ma-sid", headers.sid);
                }

                if (headers.bid.length() > 0) {
                    this.setRequestProperty("x-ma-bid", headers.bid);
                }

                if (headers.hostname.length() > 0) {
                    this.setRequestProperty("x-ma-hostname", headers.hostname);
                }
            } catch (IllegalStateException e) {
                // headers can no longer be set once the connection is open
            }
        }
    }

    public InstrumentedConnection(URL url, IdentifiersProvider provider, ResponseReporter interceptor, HttpURLConnection connection) {
        super(url, connection);
        this.provider = provider;
        this.interceptor = interceptor;
        this.connection = connection;
        // Runs before body is assigned, so applyHeaders must not touch body; a delegate that is
        // already connected makes the header calls fail into the catch.
        this.applyHeaders();
        this.body = LazyKt.lazy(new ConnectionBytesReader(this));
    }
}
