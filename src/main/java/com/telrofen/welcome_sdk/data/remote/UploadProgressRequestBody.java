/*
 * Wraps an OkHttp RequestBody so the bytes written through it are counted and reported to an
 * optional listener, along with the delegate's content length. writeTo() bumps writeCount, then
 * routes the delegate's output through a new CountingSink. That sink reads the outer writeCount,
 * writeLimit and listener, and reports only once writeCount exceeds writeLimit. With finalOnly
 * false the limit is 0, so every pass reports. With finalOnly true the limit is 1, so the first
 * writeTo() stays silent and only later ones report. Content type and length pass straight through
 * to the delegate.
 */
package com.telrofen.welcome_sdk.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadProgressRequestBody extends RequestBody {
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private RequestBody delegate;
    @Nullable
    UploadProgressListener listener;
    /**
     * Counts writeTo() calls on this instance and is never reset.
     */
    int writeCount = 0;
    int writeLimit;

    /**
     * finalOnly maps to a writeLimit of 1 (true) or 0 (false).
     */
    public UploadProgressRequestBody(RequestBody delegate2, UploadProgressListener listener2, boolean finalOnly) {
        init(delegate2, listener2, finalOnly ? 1 : 0);
    }

    private void init(RequestBody delegate2, @Nullable UploadProgressListener listener2, int writeLimit2) {
        int base = primaryCounter;
        int i = base + 33;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        this.delegate = delegate2;
        this.listener = listener2;
        this.writeLimit = writeLimit2;
        secondaryCounter = (base + 119) % 128;
    }

    @Override
    public MediaType contentType() {
        int i = secondaryCounter + 91;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            return this.delegate.contentType();
        }
        MediaType contentType = this.delegate.contentType();
        int i2 = 28 / 0;
        return contentType;
    }

    /**
     * If the delegate throws IOException, the trace is printed and -1 is returned, which OkHttp
     * reads as an unknown length; the listener then receives -1 as its total.
     */
    @Override
    public long contentLength() {
        try {
            int i = secondaryCounter + 57;
            primaryCounter = i % 128;
            boolean z = false;
            char c = i % 2 != 0 ? '[' : ' ';
            RequestBody requestBody = this.delegate;
            if (c != ' ') {
                requestBody.contentLength();
                throw null;
            }
            long contentLength = requestBody.contentLength();
            int i2 = secondaryCounter + 17;
            primaryCounter = i2 % 128;
            if (i2 % 2 == 0) {
                z = true;
            }
            return contentLength;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Incremented before writing, so the sink sees this pass's number: the first call makes it
        // 1, and 1 <= 1 silences that pass when finalOnly is set.
        this.writeCount++;
        // A fresh CountingSink per call restarts totalBytes at 0 for each pass.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        this.delegate.writeTo(bufferedSink);
        // Flushing pushes buffered bytes through CountingSink before returning; otherwise trailing
        // bytes would be neither written nor reported.
        bufferedSink.flush();
        primaryCounter = (secondaryCounter + 111) % 128;
    }

    @FunctionalInterface
    public interface UploadProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    public final class CountingSink extends ForwardingSink {
        private static int sinkPrimaryCounter = 0;
        private static int sinkSecondaryCounter = 1;
        private UploadProgressRequestBody outer;
        /**
         * Running byte total for the current pass; it grows only on passes that report.
         */
        private long totalBytes = 0;

        CountingSink(Sink sink) {
            super(sink);
            this.outer = UploadProgressRequestBody.this;
        }

        @Override
        public final void write(@NonNull Buffer source, long byteCount) throws IOException {
            boolean z = false;
            int i = sinkPrimaryCounter + 1;
            sinkSecondaryCounter = i % 128;
            if (i % 2 == 0) {
                z = true;
            }
            // Forwards first, so bytes reach the real sink even on silent passes.
            super.write(source, byteCount);
            UploadProgressRequestBody uploadProgressRequestBody = this.outer;
            if (!z) {
                if (uploadProgressRequestBody.writeCount <= uploadProgressRequestBody.writeLimit) {
                    return;
                }
            } else {
                int i2 = 53 / 0;
                if (uploadProgressRequestBody.writeCount <= uploadProgressRequestBody.writeLimit) {
                    return;
                }
            }
            // Example: with a content length of 10000 and chunks of 8192 then 1808 bytes, the
            // listener gets (8192, 10000) then (10000, 10000).
            this.totalBytes += byteCount;
            UploadProgressRequestBody uploadProgressRequestBody2 = this.outer;
            UploadProgressListener uploadProgressListener = uploadProgressRequestBody2.listener;
            if (uploadProgressListener != null) {
                int i3 = sinkPrimaryCounter + 15;
                sinkSecondaryCounter = i3 % 128;
                int i4 = i3 % 2;
                // contentLength() queries the delegate again on every chunk.
                uploadProgressListener.onRequestProgress(this.totalBytes, uploadProgressRequestBody2.contentLength());
            }
        }
    }
}
