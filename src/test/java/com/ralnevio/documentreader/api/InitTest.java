package com.ralnevio.documentreader.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> inits = new ArrayList<>();

    @Before
    public void reset() {
        ReaderTestSupport.reset();
    }

    private void record(boolean success, DocumentReaderException error) {
        inits.add(new Object[]{success, error});
    }

    // The job as the DNI step calls it: without a context it is refused at once; with one it stops at the hidden data folder look-up.
    @Test
    public void initializeReaderStopsAtHiddenFolderLookup() throws Throwable {
        DocumentReader.Instance().initializeReader(null, new byte[]{1}, this::record);
        assertEquals(1, inits.size());
        assertFalse((Boolean) inits.get(0)[0]);
        assertEquals(2, ((DocumentReaderException) inits.get(0)[1]).getErrorCode());

        try {
            DocumentReader.Instance().initializeReader(context, new byte[]{1}, this::record);
            fail();
        } catch (ClassNotFoundException expected) {
            assertEquals(1, inits.size());
            assertFalse(DocumentReader.Instance().getDocumentReaderIsReady());
        }
    }

    // InitTask hands the core its transceiver, then stops reading the resource asset (hidden name).
    @Test
    public void initTaskSetsTransceiverThenStopsAtHiddenAsset() {
        DocumentReader.Instance().coreWrapper = new CoreWrapper(context, "data");
        try {
            new InitTask(context, new byte[]{1, 2}, this::record).doInBackground();
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof ClassNotFoundException);
        }
        assertTrue(DocumentReader.Instance().transceiver != null);
    }

    // The core's licence verdict: refused licences map to 101-111, other codes to 3, and the reader stays unready.
    @Test
    public void licenceVerdictMapsToErrorCodes() throws Exception {
        String refused = new CoreWrapper(context, "data").initialize(context, 12100, null, "{}");
        assertEquals(101, verdict(refused).getErrorCode());
        assertFalse(DocumentReader.Instance().getDocumentReaderIsReady());
        assertFalse(DocumentReader.Instance().license().isRfidAvailable());

        JSONObject license = new JSONObject(refused).getJSONObject("license");
        assertEquals(111, verdict(new JSONObject(refused).put("license", license.put("errorCode", 11)).toString()).getErrorCode());
        assertEquals(3, verdict(new JSONObject(refused).put("license", license.put("errorCode", 9)).toString()).getErrorCode());
        assertNull(verdict(new JSONObject(refused).put("license", license.put("errorCode", 0)).toString()));
    }

    private DocumentReaderException verdict(String coreAnswer) throws Exception {
        inits.clear();
        DocumentReader.Instance().initializationResponse.loadFromJson(new JSONObject(coreAnswer));
        DocumentReader.Instance().licenseData.loadFromJson(new JSONObject(coreAnswer).optJSONObject("license"));
        DocumentReader.Instance().setReady(DocumentReader.Instance().initializationResponse.isStatus());
        new InitTask(context, new byte[0], this::record).onPostExecute(null);
        assertFalse((Boolean) inits.get(0)[0]);
        return (DocumentReaderException) inits.get(0)[1];
    }

    // PKD certificates go to the core once it is there, and are dropped before.
    @Test
    public void pkdCertificatesReachTheCore() {
        List<Object> calls = new ArrayList<>();
        PKDCertificate certificate = new PKDCertificate();
        DocumentReader.Instance().addPKDCertificates(Collections.singletonList(certificate));
        DocumentReader.Instance().clearPKDCertificates();
        DocumentReader.Instance().coreWrapper = new CoreWrapper(context, "data") {
            @Override
            void addPKDCertificates(List<PKDCertificate> certificates) {
                calls.addAll(certificates);
            }

            @Override
            void clearPKDCertificates() {
                calls.add("clear");
            }
        };
        DocumentReader.Instance().addPKDCertificates(Collections.singletonList(certificate));
        DocumentReader.Instance().clearPKDCertificates();
        assertEquals(2, calls.size());
        assertTrue(calls.get(0) == certificate);
    }

    // Closing the reader clears its temporary path, also where a file stands in place of the folder.
    @Test
    public void deinitializeClearsAFileAtTheTemporaryPath() throws Exception {
        File temp = File.createTempFile("reader", null);
        DocumentReader.Instance().tempPath = temp.getPath();
        DocumentReader.Instance().deinitializeReader();
        assertFalse(temp.exists());
    }
}
