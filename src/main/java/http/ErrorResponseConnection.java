/*
 * Handed to the reporter from the error path: getInputStream replays the parent's lazily read body
 * bytes as a fresh stream, while other calls go to the wrapped connection.
 */
package http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ErrorResponseConnection extends DelegatingConnection {
    public final InstrumentedConnection parent;

    @Override
    public final InputStream getInputStream() {
        byte[] body = (byte[]) this.parent.body.getValue();
        return new ByteArrayInputStream(body);
    }

    public ErrorResponseConnection(InstrumentedConnection parent, URL url, HttpURLConnection connection) {
        super(url, connection);
        this.parent = parent;
    }
}
