package com.ralnevio.documentreader.api.results.authenticity;

import org.json.JSONObject;

public class DocumentReaderIdentResult extends DocumentReaderAuthenticityElement {
    public static DocumentReaderIdentResult fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderIdentResult result = new DocumentReaderIdentResult();
        result.load(json);
        return result;
    }
}
