package com.ralnevio.documentreader.api.results;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageQualityGroup {
    public int result;
    public int pageIndex;
    public JSONArray imageQualityList;

    public static ImageQualityGroup fromJson(JSONObject json) {
        if (json == null)
            return null;

        ImageQualityGroup group = new ImageQualityGroup();
        group.result = json.optInt("result", 2);
        group.pageIndex = json.optInt("page_idx");
        group.imageQualityList = json.optJSONArray("List");
        return group;
    }
}
