package com.ralnevio.documentreader.api.results.authenticity;

import org.json.JSONObject;

public class DocumentReaderSecurityFeatureCheck extends DocumentReaderAuthenticityElement {
    public static DocumentReaderSecurityFeatureCheck fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderSecurityFeatureCheck result = new DocumentReaderSecurityFeatureCheck();
        result.load(json);
        return result;
    }
}
