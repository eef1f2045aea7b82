package com.ralnevio.documentreader.api.results;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DocumentReaderGraphicResult {
    public List<DocumentReaderGraphicField> fields = new ArrayList<>();

    public static DocumentReaderGraphicResult fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderGraphicResult result = new DocumentReaderGraphicResult();
        JSONArray list = json.optJSONArray("fieldList");
        for (int i = 0; list != null && i < list.length(); i++) {
            DocumentReaderGraphicField field = DocumentReaderGraphicField.fromJson(list.optJSONObject(i));
            if (field != null)
                result.fields.add(field);
        }
        return result;
    }
}
