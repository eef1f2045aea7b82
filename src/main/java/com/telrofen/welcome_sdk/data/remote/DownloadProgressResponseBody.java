/*
 * Wraps an OkHttp response body so that reads through its source report a running byte count to an
 * optional listener. Content type and length are read from the wrapped body. source() builds a
 * buffered source over a forwarding source once and caches it, so every caller shares one stream
 * and one running total. Each read adds its byte count to that total and, when a listener is set,
 * reports the id, the total, the wrapped body's length and whether the stream has ended.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody {
    private static int opCounter = 1;
    private static int opIndex;
    private BufferedSource bufferedSource;
    ResponseBody responseBody;
    int progressId;
    DownloadProgressListener progressListener;

    /**
     * done is true only for the read that returns -1, and contentLength is whatever the wrapped
     * body reports, which can be -1 when unknown.
     */
    public interface DownloadProgressListener {
        void onResponseProgress(int progressId, long bytesRead, long contentLength, boolean done);
    }

    /**
     * A null listener is allowed; reads then pass through without callbacks.
     */
    public DownloadProgressResponseBody(ResponseBody responseBody, int progressId, DownloadProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressId = progressId;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        opCounter = (opIndex + 113) % 128;
        if (opCounter % 2 != 0) {
            return responseBody.contentType();
        }
        responseBody.contentType();
        throw null;
    }

    @Override
    public long contentLength() {
        opIndex = (opCounter + 41) % 128;
        long contentLength;
        if (opIndex % 2 != 0) {
            contentLength = responseBody.contentLength();
            int i = 86 / 0;
        } else {
            contentLength = responseBody.contentLength();
        }
        opIndex = (opCounter + 113) % 128;
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        opCounter = (opIndex + 109) % 128;
        // Caching the source keeps later calls on the same wrapper, so the running total is not
        // reset.
        if (!(bufferedSource != null)) {
            opCounter = (opIndex + 69) % 128;
            // The buffer pulls chunks through the wrapper, so progress counts bytes fetched into
            // the buffer, not bytes the caller has consumed.
            BufferedSource bufferedSourceBuffer = Okio.buffer(wrapSource(this.responseBody.source()));
            if (opCounter % 2 != 0) {
                this.bufferedSource = bufferedSourceBuffer;
            } else {
                this.bufferedSource = bufferedSourceBuffer;
                int i = 1 / 0;
            }
        }
        return this.bufferedSource;
    }

    private Source wrapSource(Source source) {
        ForwardingSource forwardingSource = new ForwardingSource(source) {
            // Example with length 10000: reads of 8192, 1808 and then -1 report totals of 8192,
            // 10000 and 10000, with done true only on the third call.
            private long totalRead = 0;
            private static int readCounter = 1;
            private static int readIndex;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                readCounter = (readIndex + 63) % 128;
                long bytesRead;
                if (readCounter % 2 == 0) {
                    bytesRead = super.read(sink, byteCount);
                    int i = 90 / 0;
                } else {
                    bytesRead = super.read(sink, byteCount);
                }
                if (bytesRead != -1) {
                    readCounter = (readIndex + 49) % 128;
                }
                // The end-of-stream marker (-1) adds nothing to the total
                this.totalRead += bytesRead != -1 ? bytesRead : 0;
                // With no listener the read is still counted but nothing is reported.
                DownloadProgressResponseBody.DownloadProgressListener downloadProgressListener = progressListener;
                if (downloadProgressListener != null) {
                    readCounter = (readIndex + 69) % 128;
                    downloadProgressListener.onResponseProgress(progressId, this.totalRead, responseBody.contentLength(), bytesRead == -1);
                }
                // The wrapped source's result is returned unchanged, so callers still see -1 at
                // the end of the stream.
                return bytesRead;
            }
        };
        opIndex = (opCounter + 19) % 128;
        if (!(opIndex % 2 != 0)) {
            return forwardingSource;
        }
        int i = 52 / 0;
        return forwardingSource;
    }
}
