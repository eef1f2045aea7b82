/*
 * Holds one RFID result value and converts it to and from JSON under the keys Data, Length,
 * Status, Type and Format; either direction logs a failure and returns null.
 */
package com.ralnevio.documentreader.api.results.rfid;

import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class Value {
    public String data;
    public int length;
    public long status;
    public int type;

    @Nullable
    public String format;

    @Nullable
    public static Value fromJson(String json) {
        // Null or empty text and malformed JSON both give null.
        if (json != null && !json.isEmpty()) {
            try {
                return fromJson(new JSONObject(json));
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }
        return null;
    }

    @Nullable
    public static Value fromJson(JSONObject jsonObj) {
        if (jsonObj != null) {
            Value value = new Value();
            // Missing string keys become empty strings and missing numbers become 0, so a parsed
            // Value never has null data or format.
            value.data = jsonObj.optString("Data");
            value.length = jsonObj.optInt("Length");
            value.status = jsonObj.optLong("Status");
            value.type = jsonObj.optInt("Type");
            value.format = jsonObj.optString("Format");
            return value;
        }
        return null;
    }

    @Nullable
    public String toJson() {
        try {
            JSONObject resultObject = new JSONObject();
            // In org.json, putting a null data or format removes that key instead of writing null.
            resultObject.put("Data", this.data);
            resultObject.put("Length", this.length);
            resultObject.put("Status", this.status);
            resultObject.put("Type", this.type);
            resultObject.put("Format", this.format);
            return resultObject.toString();
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }

}
