/*
 * Maps an RFID validity period to and from JSON. fromJson reads the NotAfter and NotBefore objects
 * into Value instances, and toJson writes them back; each logs any exception and returns null.
 */
package com.ralnevio.documentreader.api.results.rfid;

import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class Validity {
    @Nullable
    public Value notAfter;
    @Nullable
    public Value notBefore;

    @Nullable
    public static Validity fromJson(String json) {
        // Null or empty text skips parsing, and malformed JSON is logged and also yields null.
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
    public static Validity fromJson(JSONObject jsonObj) {
        if (jsonObj != null) {
            Validity validity = new Validity();
            // optJSONObject gives null when the key is absent or not an object, so the matching
            // field stays null.
            validity.notAfter = Value.fromJson(jsonObj.optJSONObject("NotAfter"));
            validity.notBefore = Value.fromJson(jsonObj.optJSONObject("NotBefore"));
            return validity;
        }
        return null;
    }

    @Nullable
    public String toJson() {
        try {
            JSONObject resultObject = new JSONObject();
            if (this.notAfter != null)
                resultObject.put("NotAfter", new JSONObject(this.notAfter.toJson()));
            if (this.notBefore != null)
                resultObject.put("NotBefore", new JSONObject(this.notBefore.toJson()));
            return resultObject.toString();
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }

}
