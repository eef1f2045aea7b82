/*
 * Reads an RFID chip on a background thread. doInBackground connects the tag, builds a JSON input
 * from the reader's RFID process parameters and its RFID scenario, passes it to
 * coreWrapper.readRfid and parses the resulting JSON. Failures go out through publishProgress with
 * status 3, and both onProgressUpdate and handleResult report to
 * DocumentReader.notifyRfidCompletion.
 */
package com.ralnevio.documentreader.api;

import android.annotation.SuppressLint;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.parser.DocReaderResultsJsonParser;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.utils.Common;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reads RFID from one tag. transceiver.currentTask is cleared on both completion and
 * cancellation.
 */
@SuppressLint("StaticFieldLeak")
class RfidTask extends DocReaderAsyncTask {

    private IUniversalNfcTag tag;

    RfidTask(IUniversalNfcTag tag) {
        this.tag = tag;
    }

    @Override
    protected void onPostExecute(Map<String, Object> results) {
        super.onPostExecute(results);
        tag = null;
        DocumentReader.Instance().transceiver.currentTask = null;
    }

    @Override
    protected void handleResult(int status, DocumentReaderResults result, DocumentReaderException error) {
        DocumentReader.Instance().notifyRfidCompletion(status, result, error);
    }

    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        try {
            tag.connect();

            // Raises a short transceive timeout to 2000 ms: 1000 becomes 2000, and 5000 is kept.
            if (tag.getTranscieveTimeout() < 2000) {
                tag.setTranscieveTimeout(2000);
            }

            JSONObject inputParam = new JSONObject();
            Common.safePutKeyValue(inputParam, "processParam", DocumentReader.Instance().processParams().getRfidCoreJson());
            // The scenario options are built from the reader's current results, so earlier
            // recognition output feeds into the chip read.
            Common.safePutKeyValue(inputParam, "RFIDTEST_OPTIONS", DocumentReader.Instance().rfidScenario().toCoreJson(DocumentReader.Instance().results));

            String coreJson = DocumentReader.Instance().coreWrapper.readRfid(inputParam.toString());
            return DocReaderResultsJsonParser.parseCoreResults(coreJson);
        } catch (Exception e) {
            RegulaLog.d(e);
            // Any failure, including in connect, is reported with null results; the method then
            // returns null.
            publishProgress(3, null, new DocumentReaderException(e));
        }
        return null;
    }

    @Override
    protected void onCancelled(){
        super.onCancelled();
        // Also cleared on cancellation, because onPostExecute does not run for a cancelled task.
        DocumentReader.Instance().transceiver.currentTask = null;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        DocumentReader.Instance().notifyRfidCompletion((int) values[0], (DocumentReaderResults) values[1], (DocumentReaderException) values[2]);
    }
}
