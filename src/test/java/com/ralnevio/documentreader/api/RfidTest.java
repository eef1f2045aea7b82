package com.ralnevio.documentreader.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IRfidPKDCertificateCompletion;
import com.ralnevio.documentreader.api.completions.IRfidReaderRequest;
import com.ralnevio.documentreader.api.completions.IRfidTASignatureCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.params.rfid.authorization.PAResourcesIssuer;
import com.ralnevio.documentreader.api.params.rfid.authorization.TAChallenge;
import com.ralnevio.server.DbServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RfidTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<DocumentReaderException> errors = new ArrayList<>();
    private final IDocumentReaderCompletion completion = (action, results, error) -> errors.add(error);
    private final UniversalDataTransceiver transceiver = new UniversalDataTransceiver();
    private final List<byte[]> apdus = new ArrayList<>();
    private byte[] reply;
    private int timeout = 500;
    private final IUniversalNfcTag tag = new IUniversalNfcTag() {
        @Override public void connect() { apdus.add(null); }
        @Override public byte[] sendApduCommand(byte[] data) { apdus.add(data); return reply; }
        @Override public int getTranscieveTimeout() { return timeout; }
        @Override public void setTranscieveTimeout(int value) { timeout = value; }
    };

    @Before
    public void reset() {
        ReaderTestSupport.reset();
    }

    private RequestResponseData send(int command, String json, byte[] buffer) {
        RequestResponseData data = new RequestResponseData();
        data.command = command;
        data.json = json != null ? json.getBytes() : null;
        data.buffer = buffer;
        return transceiver.send(data);
    }

    @Test
    public void rfidReadingIsRefusedWhileTheLicenceIsRefused() throws Throwable {
        DocumentReader.Instance().startRFIDReader(context, completion);
        DocumentReader.Instance().readRFID(tag, completion);
        assertEquals(2, errors.size());
        assertEquals("DocumentReader not init", errors.get(1).getMessage());
        assertTrue(apdus.isEmpty());
    }

    // The task connects the tag, raises a short timeout to 2000 ms and hands the core's answer to the parser.
    @Test
    public void rfidTaskConnectsAndAsksTheCore() {
        DocumentReader.Instance().coreWrapper = new CoreWrapper(context, "data");
        Map<String, Object> result = new RfidTask(tag).doInBackground();
        assertEquals(1, apdus.size());
        assertEquals(2000, timeout);
        assertEquals(1, result.get("action"));
        timeout = 5000;
        new RfidTask(tag).doInBackground();
        assertEquals(5000, timeout);
    }

    // A tag that fails is reported as a reader error, on the main thread.
    @Test
    public void failingTagIsReportedAsReaderError() throws Exception {
        List<Integer> actions = new ArrayList<>();
        Field registered = DocumentReader.class.getDeclaredField("rfidReaderCompletion");
        registered.setAccessible(true);
        registered.set(DocumentReader.Instance(), (IDocumentReaderCompletion) (action, results, error) -> {
            actions.add(action);
            errors.add(error);
        });
        new RfidTask(new EmptyTagThatFails()).doInBackground();
        assertTrue(actions.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(3), actions);
        assertEquals("tag lost", errors.get(0).getCause().getMessage());
        assertTrue(errors.get(0).getCause() instanceof IllegalStateException);
    }

    private static class EmptyTagThatFails extends com.ralnevio.documentreader.api.nfc.EmptyTag {
        @Override
        public void connect() {
            throw new IllegalStateException("tag lost");
        }
    }

    @Test
    public void apduGoesToTheTagAndAnEmptyReplyGivesAFailureStatus() {
        assertEquals(1, send(100, null, new byte[]{0}).command);

        transceiver.nfcTag = tag;
        reply = new byte[]{(byte) 0x90, 0};
        RequestResponseData answer = send(100, null, new byte[]{1, 2});
        assertArrayEquals(new byte[]{1, 2}, apdus.get(0));
        assertEquals(0, answer.command);
        assertArrayEquals(reply, answer.buffer);
        assertFalse(DocumentReader.Instance().rfidReadInProgress);

        reply = new byte[0];
        answer = send(100, null, new byte[]{3});
        assertEquals(1, answer.command);
        assertArrayEquals(new byte[]{0x6F, 0x00}, answer.buffer);
        assertTrue(DocumentReader.Instance().rfidReadInProgress);
    }

    @Test
    public void notificationsAndRandomIds() {
        send(101, "{\"code\": 65536, \"value\": 3}", null);
        assertEquals(65536, DocumentReader.Instance().results.documentReaderNotification.code);
        assertEquals(3, DocumentReader.Instance().results.documentReaderNotification.value);

        RequestResponseData first = send(400, null, null), second = send(400, null, null);
        assertEquals(0, first.command);
        assertEquals(16, first.buffer.length);
        assertFalse(java.util.Arrays.equals(first.buffer, second.buffer));
    }

    // PA certificates come from the app's request handler; without one the request is echoed at once.
    @Test
    public void certificateRequestsGoToTheApp() throws Exception {
        String request = "{\"SDK_Scenario_Step\": {\"SDK_Request\": {\"@Type\": \"PA_Resources\", \"SerialNumber\": {\"#text\": \"0A\"}, \"Issuer\": {}}}}";
        assertEquals("{\"@Type\":\"PA_Resources\",\"SerialNumber\":{\"#text\":\"0A\"},\"Issuer\":{}}", send(102, request, null).getJson());

        PKDCertificate certificate = new PKDCertificate();
        certificate.binaryData = new byte[]{1, 2, 3};
        List<String> serials = new ArrayList<>();
        DocumentReader.Instance().rfidRequest = new IRfidReaderRequest() {
            @Override
            public void onRequestPACertificates(byte[] serialNumber, PAResourcesIssuer issuer, IRfidPKDCertificateCompletion done) {
                serials.add(new String(serialNumber));
                done.onCertificatesReceived(new PKDCertificate[]{certificate});
            }

            @Override
            public void onRequestTACertificates(String keyCAR, IRfidPKDCertificateCompletion done) {
            }

            @Override
            public void onRequestTASignature(TAChallenge challenge, IRfidTASignatureCompletion done) {
            }
        };
        JSONObject answer = new JSONObject(send(102, request, null).getJson());
        assertEquals("0A", serials.get(0));
        String data = answer.getJSONObject("SDK_Scenario_Step").getJSONArray("PA_Certificate").getJSONObject(0).getString("Data");
        assertArrayEquals(certificate.binaryData, Base64.decode(data, Base64.NO_WRAP));
    }

    // The app answers after the reading has ended and its requests were cleared: the answer is dropped and the core's wait ends.
    @Test
    public void lateCertificateAnswerAfterTheReadingEnded() throws Exception {
        BlockingQueue<IRfidPKDCertificateCompletion> asked = new ArrayBlockingQueue<>(1);
        DocumentReader.Instance().rfidRequest = new IRfidReaderRequest() {
            @Override
            public void onRequestPACertificates(byte[] serialNumber, PAResourcesIssuer issuer, IRfidPKDCertificateCompletion done) {
                asked.add(done);
            }

            @Override
            public void onRequestTACertificates(String keyCAR, IRfidPKDCertificateCompletion done) {
            }

            @Override
            public void onRequestTASignature(TAChallenge challenge, IRfidTASignatureCompletion done) {
            }
        };
        Thread core = new Thread(() -> send(102, "{\"SDK_Scenario_Step\": {\"SDK_Request\": {\"@Type\": \"PA_Resources\", \"SerialNumber\": {\"#text\": \"0A\"}, \"Issuer\": {}}}}", null));
        core.start();
        IRfidPKDCertificateCompletion done = asked.poll(5, TimeUnit.SECONDS);
        SyncManager.getInstance().clear();
        PKDCertificate certificate = new PKDCertificate();
        certificate.binaryData = new byte[]{1, 2, 3};
        done.onCertificatesReceived(new PKDCertificate[]{certificate});
        core.join(5000);
        assertFalse(core.isAlive());
    }

    @Test
    public void httpRequestsOfTheCoreAreMade() throws Exception {
        File served = folder.newFolder("Full");
        Files.write(new File(served, "db.dat").toPath(), new byte[]{5});
        DbServer server = new DbServer(0, folder.getRoot());
        try {
            String url = server.getUrl() + "Full/db.dat";
            RequestResponseData answer = send(300, "{\"url\": \"" + url + "\", \"method\": \"GET\", \"http_headers\": [\"Accept: */*\"]}", null);
            assertEquals(0, answer.command);
            assertArrayEquals(new byte[]{5}, answer.buffer);
            answer = send(300, "{\"url\": \"" + server.getUrl() + "None/db.dat\"}", null);
            assertTrue(new String(answer.buffer).startsWith("{\"error\""));
            // A refused POST passes the server's own JSON body on as the error text.
            answer = send(300, "{\"url\": \"" + url + "\", \"method\": \"POST\"}", new byte[]{1});
            assertEquals("{\"error\": \"no such database\"}", new JSONObject(new String(answer.buffer)).getString("error"));
        } finally {
            server.stop();
        }
    }
}
