/*
 * Wraps an existing HttpURLConnection and forwards each overridden request, response and header
 * call to it, so subclasses replace only the calls they need to change, such as how the body is
 * read. Request settings and response data live in the wrapped connection; the forwarded setters
 * leave the wrapper's own inherited HttpURLConnection state untouched. The URL given to the
 * constructor is kept only in the inherited url field.
 */
package http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.Map;

public abstract class DelegatingConnection extends HttpURLConnection {
    /**
     * Must be non-null: every forwarded method dereferences it, and nothing here checks it.
     * Subclasses reach the real connection through this field.
     */
    public final HttpURLConnection delegate;

    @Override
    public String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    @Override
    public String toString() {
        // Returns the wrapped connection's text, so logs show it rather than this wrapper.
        return this.delegate.toString();
    }

    @Override
    public void disconnect() {
        this.delegate.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return this.delegate.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        // Only the delegate connects; the inherited connected flag of this wrapper is not set
        // here, so checks against it still see false.
        this.delegate.connect();
    }

    @Override
    public boolean getDoOutput() {
        return this.delegate.getDoOutput();
    }

    @Override
    public boolean getDoInput() {
        return this.delegate.getDoInput();
    }

    @Override
    public void setDoInput(boolean doInput) {
        this.delegate.setDoInput(doInput);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        this.delegate.setDoOutput(doOutput);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Request body bytes go straight to the delegate's stream without any buffering here.
        return this.delegate.getOutputStream();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        this.delegate.setRequestMethod(method);
    }

    @Override
    public int getResponseCode() throws IOException {
        // Per HttpURLConnection, asking for the response code connects implicitly if needed, after
        // which request headers can no longer be changed.
        return this.delegate.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return this.delegate.getResponseMessage();
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return this.delegate.getInstanceFollowRedirects();
    }

    @Override
    public String getContentType() {
        return this.delegate.getContentType();
    }

    @Override
    public int getContentLength() {
        return this.delegate.getContentLength();
    }

    @Override
    public long getContentLengthLong() {
        return this.delegate.getContentLengthLong();
    }

    @Override
    public String getContentEncoding() {
        return this.delegate.getContentEncoding();
    }

    @Override
    public long getExpiration() {
        return this.delegate.getExpiration();
    }

    @Override
    public long getDate() {
        return this.delegate.getDate();
    }

    @Override
    public long getLastModified() {
        return this.delegate.getLastModified();
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        // Both streaming-mode overloads pass the length unchanged; the delegate's rule applies,
        // which per HttpURLConnection rejects negative lengths.
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        this.delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        this.delegate.addRequestProperty(key, value);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        // Header changes go to the delegate and, per URLConnection, throw IllegalStateException
        // once it is connected; InstrumentedConnection catches that case.
        this.delegate.setRequestProperty(key, value);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        // Timeouts in milliseconds are stored on the delegate; zero means wait without limit and
        // negative values are rejected there, per URLConnection.
        this.delegate.setConnectTimeout(timeout);
    }

    @Override
    public int getConnectTimeout() {
        return this.delegate.getConnectTimeout();
    }

    @Override
    public void setReadTimeout(int timeout) {
        this.delegate.setReadTimeout(timeout);
    }

    @Override
    public int getReadTimeout() {
        return this.delegate.getReadTimeout();
    }

    @Override
    public InputStream getErrorStream() {
        // Yields null when the delegate has no error body, so callers must check before reading.
        return this.delegate.getErrorStream();
    }

    @Override
    public URL getURL() {
        // Reads the URL from the delegate, not the inherited url field set by the constructor, so
        // the two can differ if the caller passed different URLs.
        return this.delegate.getURL();
    }

    @Override
    public long getIfModifiedSince() {
        return this.delegate.getIfModifiedSince();
    }

    @Override
    public void setIfModifiedSince(long ifModifiedSince) {
        this.delegate.setIfModifiedSince(ifModifiedSince);
    }

    @Override
    public String getRequestProperty(String key) {
        return this.delegate.getRequestProperty(key);
    }

    @Override
    public Map<String, java.util.List<String>> getRequestProperties() {
        // Per URLConnection this throws IllegalStateException once the delegate is connected.
        return this.delegate.getRequestProperties();
    }

    @Override
    public String getHeaderField(String name) {
        return this.delegate.getHeaderField(name);
    }

    @Override
    public Map<String, java.util.List<String>> getHeaderFields() {
        return this.delegate.getHeaderFields();
    }

    @Override
    public String getHeaderField(int index) {
        // Returns null when the index is past the last header field.
        return this.delegate.getHeaderField(index);
    }

    @Override
    public String getHeaderFieldKey(int index) {
        return this.delegate.getHeaderFieldKey(index);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Returns the delegate's live stream, which can be read only once; subclasses in this
        // package replace it with a buffered copy.
        return this.delegate.getInputStream();
    }

    @Override
    public Permission getPermission() throws IOException {
        return this.delegate.getPermission();
    }

    @Override
    public Object getContent() throws IOException {
        return this.delegate.getContent();
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        return this.delegate.getContent(types);
    }

    @Override
    public boolean getUseCaches() {
        return this.delegate.getUseCaches();
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        this.delegate.setUseCaches(useCaches);
    }

    @Override
    public boolean getAllowUserInteraction() {
        return this.delegate.getAllowUserInteraction();
    }

    @Override
    public void setAllowUserInteraction(boolean allowUserInteraction) {
        this.delegate.setAllowUserInteraction(allowUserInteraction);
    }

    @Override
    public boolean getDefaultUseCaches() {
        return this.delegate.getDefaultUseCaches();
    }

    @Override
    public void setDefaultUseCaches(boolean defaultUseCaches) {
        this.delegate.setDefaultUseCaches(defaultUseCaches);
    }

    @Override
    public long getHeaderFieldDate(String name, long defaultValue) {
        // Dates come back in milliseconds since the epoch, or the given default when the header is
        // absent or unparseable.
        return this.delegate.getHeaderFieldDate(name, defaultValue);
    }

    @Override
    public int getHeaderFieldInt(String name, int defaultValue) {
        // The default is returned when the header is missing or does not parse as a number.
        return this.delegate.getHeaderFieldInt(name, defaultValue);
    }

    @Override
    public long getHeaderFieldLong(String name, long defaultValue) {
        return this.delegate.getHeaderFieldLong(name, defaultValue);
    }

    public DelegatingConnection(URL url, HttpURLConnection delegate) {
        // Stores the URL in the inherited field without connecting; all later network work happens
        // through the delegate.
        super(url);
        this.delegate = delegate;
    }
}
