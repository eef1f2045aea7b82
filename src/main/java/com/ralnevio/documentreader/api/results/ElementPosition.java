package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class ElementPosition {
    public int docFormat;
    public int objArea;
    public int objIntAngleDev;
    public int pageIndex;

    public static ElementPosition fromJson(JSONObject json) {
        if (json == null)
            return null;

        ElementPosition result = new ElementPosition();
        result.docFormat = json.optInt("docFormat");
        result.objArea = json.optInt("ObjArea");
        result.objIntAngleDev = json.optInt("ObjIntAngleDev");
        result.pageIndex = json.optInt("page_idx");
        return result;
    }
}
