/*
 * Maps the result_type, light and page_idx keys of one result JSON object onto int fields and
 * back. The string overload parses text and delegates to the JSONObject overload, and toJson
 * writes the same three keys so its output can be read back.
 */
package com.ralnevio.documentreader.api.parser;

import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

// Class is used internally to read some data from result JSON to Java Object
class DocReaderResultItem {
    int resultType;
    int light;
    int pageIdx;

    @Nullable
    public static DocReaderResultItem fromJson(String json) {
        // Null or empty text and malformed JSON both yield null, the latter after logging.
        if (json != null && !json.isEmpty())
            try {
                return DocReaderResultItem.fromJson(new JSONObject(json));
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        return null;
    }

    @Nullable
    public static DocReaderResultItem fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                DocReaderResultItem result = new DocReaderResultItem();
                // optInt gives 0 for a missing or non-numeric key, so {} becomes an item with all
                // three fields set to 0.
                result.resultType = jsonObject.optInt("result_type");
                result.light = jsonObject.optInt("light");
                result.pageIdx = jsonObject.optInt("page_idx");
                return result;
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return null;
    }

    @Nullable
    public String toJson() {
        try {
            JSONObject result = new JSONObject();
            result.put("result_type", resultType);
            result.put("light", light);
            result.put("page_idx", pageIdx);
            return result.toString();
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }
}
