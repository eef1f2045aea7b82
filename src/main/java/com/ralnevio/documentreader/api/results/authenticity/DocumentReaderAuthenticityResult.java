/*
 * Converts an authenticity result between JSON and a list of check objects, and folds the checks'
 * statuses into one value. Parsing reads the "List" array, copies the parent's page_idx into each
 * item that lacks one, and keeps each check that parses to non-null. toJson writes the checks back
 * under the same "List" key.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.parser.DocReaderStatusVerifier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentReaderAuthenticityResult {

    @NonNull
    public List<DocumentReaderAuthenticityCheck> checks;

    public DocumentReaderAuthenticityResult() {
        this.checks = new ArrayList<>();
    }

    @Nullable
    public static DocumentReaderAuthenticityResult fromJson(String json){
        // Null or empty text returns null without parsing, and a parse failure is logged and also
        // yields null.
        if (json != null && !json.isEmpty()) {
            try {
                return fromJson(new JSONObject(json));
            } catch (Exception ex) {
                RegulaLog.d(ex);
            }
        }
        return null;
    }

    @Nullable
    public static DocumentReaderAuthenticityResult fromJson(JSONObject safeJson) {
        if (safeJson != null) {
            DocumentReaderAuthenticityResult result = new DocumentReaderAuthenticityResult();
            JSONArray list = safeJson.optJSONArray("List");

            // A missing "List" array still gives a non-null result with no checks.
            if (list == null) {
                return result;
            }

            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    // This writes into the item object itself. When the parent has no page_idx
                    // either, optInt supplies 0.
                    if (!item.has("page_idx")) {
                        try {
                            item.put("page_idx", safeJson.optInt("page_idx"));
                        } catch (JSONException e) {
                            RegulaLog.e(e);
                        }
                    }

                    DocumentReaderAuthenticityCheck check = DocumentReaderAuthenticityCheck.fromJson(item);
                    // Items that fail to parse are dropped, so checks can be shorter than the
                    // array.
                    if (check != null) {
                        result.checks.add(check);
                    }
                }
            }

            return result;
        }
        return null;
    }

    public int getStatus() {
        // Starts at 2 and merges each check's status in turn, so an empty list returns 2. Reaching
        // 0 stops the loop and leaves later checks unvisited.
        int result = 2;
        for (DocumentReaderAuthenticityCheck item : checks) {
            if (item != null) {
                result = DocReaderStatusVerifier.verifyResultStatus(result, item.getStatus());
            }

            if (result == 0) {
                break;
            }
        }
        return result;
    }

    @Nullable
    public String toJson() {
        String result = null;

        try {
            JSONObject json = new JSONObject();

            if (this.checks != null) {
                JSONArray listArray = new JSONArray();
                for (DocumentReaderAuthenticityCheck check : this.checks) {
                    if (check != null) {
                        String checkJson = check.toJson();
                        if (checkJson != null) {
                            // Each check's JSON text is parsed back into an object so the array
                            // holds nested objects, not strings. Any exception makes the whole
                            // method return null.
                            JSONObject jsonObject = new JSONObject(checkJson);
                            listArray.put(jsonObject);
                        }
                    }
                }
                json.put("List", listArray);
            }
            result = json.toString();
        } catch (Exception ex) {
            RegulaLog.d(ex);
        }
        return result;
    }
}
