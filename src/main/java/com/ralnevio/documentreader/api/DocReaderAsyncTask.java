package com.ralnevio.documentreader.api;

import android.os.AsyncTask;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.Map;

// A core call in the background; its parsed result map ("action", "docReaderResults", "error") goes to handleResult.
abstract class DocReaderAsyncTask extends AsyncTask<Void, Object, Map<String, Object>> {
    @Override
    protected void onPostExecute(Map<String, Object> results) {
        if (results == null)
            return;

        Object action = results.get("action");
        handleResult(action != null ? (int) action : 0,
                (DocumentReaderResults) results.get("docReaderResults"),
                (DocumentReaderException) results.get("error"));
    }

    protected abstract void handleResult(int status, DocumentReaderResults result, DocumentReaderException error);
}
