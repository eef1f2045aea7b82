package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocumentReaderValue {
    public int sourceType;
    public String value;

    public static DocumentReaderValue fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderValue result = new DocumentReaderValue();
        result.sourceType = json.optInt("source", json.optInt("sourceType"));
        result.value = json.optString("value", null);
        return result;
    }
}
