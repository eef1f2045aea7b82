package com.ralnevio.documentreader.api.results;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DocumentReaderBarcodeResult {
    public List<JSONObject> fields = new ArrayList<>();

    public static DocumentReaderBarcodeResult fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderBarcodeResult result = new DocumentReaderBarcodeResult();
        JSONArray list = json.optJSONArray("pArrayFields");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject field = list.optJSONObject(i);
            if (field != null)
                result.fields.add(field);
        }
        return result;
    }
}
