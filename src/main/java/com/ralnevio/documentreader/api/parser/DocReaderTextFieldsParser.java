package com.ralnevio.documentreader.api.parser;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DocReaderTextFieldsParser {
    // Collects the fields of every container that carries a "Text" field list.
    static void prepareTextFields(JSONArray containers, JSONArray allFields) {
        for (int i = 0; i < containers.length(); i++) {
            JSONObject container = containers.optJSONObject(i);
            JSONObject text = container != null ? container.optJSONObject("Text") : null;
            if (text != null)
                append(allFields, text.optJSONArray("fieldList"), container.optInt("page_idx"));
        }
    }

    // Adds the fields of a visual OCR container (result type 15).
    static void addTextFields(JSONArray allFields, JSONObject container) {
        JSONObject info = container.optJSONObject("DocVisualExtendedInfo");
        if (info != null)
            append(allFields, info.optJSONArray("pArrayFields"), container.optInt("page_idx"));
    }

    static JSONObject toTextResultJson(JSONArray allFields) {
        JSONObject result = new JSONObject();
        try {
            result.put("fieldList", allFields);
        } catch (JSONException e) {
            RegulaLog.e(e);
        }
        return result;
    }

    private static void append(JSONArray allFields, JSONArray fields, int pageIndex) {
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            if (field == null)
                continue;
            try {
                if (!field.has("page_idx"))
                    field.put("page_idx", pageIndex);
            } catch (JSONException e) {
                RegulaLog.e(e);
            }
            allFields.put(field);
        }
    }
}
