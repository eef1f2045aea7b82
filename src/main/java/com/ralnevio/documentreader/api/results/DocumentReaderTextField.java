package com.ralnevio.documentreader.api.results;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DocumentReaderTextField {
    public int fieldType;
    public List<DocumentReaderValue> values = new ArrayList<>();

    public static DocumentReaderTextField fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderTextField result = new DocumentReaderTextField();
        result.fieldType = json.optInt("fieldType");
        JSONArray values = json.optJSONArray("valueList");
        for (int i = 0; values != null && i < values.length(); i++) {
            DocumentReaderValue value = DocumentReaderValue.fromJson(values.optJSONObject(i));
            if (value != null)
                result.values.add(value);
        }
        if (result.values.isEmpty() && json.has("value"))
            result.values.add(DocumentReaderValue.fromJson(json));
        return result;
    }

    public String value() {
        return values.isEmpty() ? null : values.get(0).value;
    }
}
