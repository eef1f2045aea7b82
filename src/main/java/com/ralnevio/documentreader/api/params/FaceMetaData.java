package com.ralnevio.documentreader.api.params;

import android.graphics.Rect;

import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONObject;

public class FaceMetaData {
    public int id, rollAngle;
    public Rect bounds;

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "ID", id);
        Common.safePutKeyValue(json, "rollAngle", rollAngle);
        if (bounds != null) {
            Common.safePutKeyValue(json, "left", bounds.left);
            Common.safePutKeyValue(json, "top", bounds.top);
            Common.safePutKeyValue(json, "right", bounds.right);
            Common.safePutKeyValue(json, "bottom", bounds.bottom);
        }
        return json;
    }
}
