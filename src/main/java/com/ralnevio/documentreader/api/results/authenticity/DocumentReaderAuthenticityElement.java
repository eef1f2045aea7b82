package com.ralnevio.documentreader.api.results.authenticity;

import org.json.JSONObject;

public class DocumentReaderAuthenticityElement {
    public int status;
    JSONObject source;

    void load(JSONObject json) {
        source = json;
        status = json.optInt("ElementResult", 2);
    }

    public String toJson() {
        return source != null ? source.toString() : null;
    }
}
