package com.ralnevio.documentreader.api;

import android.os.AsyncTask;

import com.ralnevio.common.http.HttpRequestHelper;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the database named by the db.json at the given address ("url", relative to db.json)
 * into the resources folder as db.dat, through db.dat.tmp, so a failed write leaves the old one as it
 * was. Without autoUpdate a database already there is kept.
 */
class DbDownloadTask extends AsyncTask<Void, Object, DbDownloadTask.DbDownloadTaskResult> {
    static class DbDownloadTaskResult {
        boolean success;
        DocumentReaderException error;

        DbDownloadTaskResult(boolean success, DocumentReaderException error) {
            this.success = success;
            this.error = error;
        }
    }

    private final String url;
    private final boolean autoUpdate;
    private final List<IDocumentReaderPrepareCompletion> completions = new ArrayList<>();

    DbDownloadTask(String url, IDocumentReaderPrepareCompletion completion, boolean autoUpdate) {
        this.url = url;
        this.autoUpdate = autoUpdate;
        addCompletion(completion);
    }

    void addCompletion(IDocumentReaderPrepareCompletion completion) {
        completions.add(completion);
    }

    @Override
    protected DbDownloadTaskResult doInBackground(Void... voids) {
        try {
            RequestResponseData info = HttpRequestHelper.executeGetHttpRequest(url);
            JSONObject json = new JSONObject(new String(info.getBuffer()));
            if (info.command != 0 || json.has("error"))
                return new DbDownloadTaskResult(false, new DocumentReaderException(1, "Database info not loaded: " + json.optString("error")));

            File folder = new File(DocumentReader.Instance().resourcesPath);
            if (!autoUpdate && new File(folder, "db.dat").exists())
                return new DbDownloadTaskResult(true, null);
            if (isCancelled())
                return new DbDownloadTaskResult(false, new DocumentReaderException(1, "Cancelled"));

            RequestResponseData db = HttpRequestHelper.executeGetHttpRequest(new URL(new URL(url), json.getString("url")).toString());
            // A refused request (404, 5xx) still has command 0; the helper put its {"error": ...} object in place of the database.
            if (db.command != 0 || isCancelled() || new String(db.getBuffer(), 0, Math.min(db.getBuffer().length, 10)).equals("{\"error\": "))
                return new DbDownloadTaskResult(false, new DocumentReaderException(1, "Database not loaded"));
            folder.mkdirs();
            File temp = new File(folder, "db.dat.tmp");
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(db.getBuffer());
            } catch (IOException e) {
                temp.delete();
                throw e;
            }
            if (!temp.renameTo(new File(folder, "db.dat")))
                return new DbDownloadTaskResult(false, new DocumentReaderException(1, "Database not saved"));
            return new DbDownloadTaskResult(true, null);
        } catch (Exception e) {
            RegulaLog.d(e);
            return new DbDownloadTaskResult(false, new DocumentReaderException(e));
        }
    }

    @Override
    protected void onPostExecute(DbDownloadTaskResult result) {
        for (IDocumentReaderPrepareCompletion completion : completions)
            completion.onPrepareCompleted(result.success, result.error);
        completions.clear();
    }

    @Override
    protected void onCancelled(DbDownloadTaskResult result) {
        onPostExecute(new DbDownloadTaskResult(false, new DocumentReaderException(1, "Cancelled")));
    }
}
