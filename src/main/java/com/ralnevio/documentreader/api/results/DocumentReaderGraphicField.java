package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocumentReaderGraphicField {
    public int fieldType;
    public int pageIndex;

    public static DocumentReaderGraphicField fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderGraphicField result = new DocumentReaderGraphicField();
        result.fieldType = json.optInt("fieldType");
        result.pageIndex = json.optInt("page_idx");
        return result;
    }
}
