package com.telrofen.welcome_sdk.commons.httpinterceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportTest {

    @Test
    public void uploadBodyReportsRunningTotalsUnlessOnlyTheFinalPassCounts() throws Exception {
        byte[] data = new byte[10000];
        RequestBody delegate = RequestBody.create(data, MediaType.get("application/octet-stream"));
        List<Long> reports = new ArrayList<>();
        UploadProgressRequestBody body = new UploadProgressRequestBody(delegate, (written, total) -> {
            reports.add(written);
            assertEquals(10000, total);
        }, false);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals(10000, sink.size());
        assertEquals(10000L, (long) reports.get(reports.size() - 1));

        reports.clear();
        UploadProgressRequestBody finalOnly = new UploadProgressRequestBody(delegate, (written, total) -> reports.add(written), true);
        finalOnly.writeTo(new Buffer());
        assertTrue(reports.isEmpty());
        finalOnly.writeTo(new Buffer());
        assertEquals(10000L, (long) reports.get(reports.size() - 1));
    }

    @Test
    public void downloadBodyReportsProgressUntilDone() throws Exception {
        byte[] payload = "0123456789".repeat(2000).getBytes(StandardCharsets.UTF_8);
        long[] last = new long[3];
        DownloadProgressResponseBody body = new DownloadProgressResponseBody(
                ResponseBody.create(payload, MediaType.get("text/plain")), 7, (id, read, length, done) -> {
                    last[0] = id;
                    last[1] = read;
                    last[2] = done ? 1 : 0;
                });
        assertEquals(payload.length, body.source().readByteArray().length);
        assertEquals(7, last[0]);
        assertEquals(payload.length, last[1]);
        assertEquals(1, last[2]);
    }
}
