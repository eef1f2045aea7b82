package com.ralnevio.documentreader.api.results;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentReaderTextResult {
    public List<DocumentReaderTextField> fields = new ArrayList<>();

    public static DocumentReaderTextResult fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderTextResult result = new DocumentReaderTextResult();
        JSONArray list = json.optJSONArray("fieldList");
        for (int i = 0; list != null && i < list.length(); i++) {
            DocumentReaderTextField field = DocumentReaderTextField.fromJson(list.optJSONObject(i));
            if (field != null)
                result.fields.add(field);
        }
        return result;
    }

    public void sortByFieldType(boolean descending) {
        Collections.sort(fields, (a, b) -> descending ? Integer.compare(b.fieldType, a.fieldType) : Integer.compare(a.fieldType, b.fieldType));
    }
}
