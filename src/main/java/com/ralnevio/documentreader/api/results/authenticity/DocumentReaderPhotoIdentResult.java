package com.ralnevio.documentreader.api.results.authenticity;

import org.json.JSONObject;

public class DocumentReaderPhotoIdentResult extends DocumentReaderAuthenticityElement {
    public static DocumentReaderPhotoIdentResult fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderPhotoIdentResult result = new DocumentReaderPhotoIdentResult();
        result.load(json);
        return result;
    }
}
