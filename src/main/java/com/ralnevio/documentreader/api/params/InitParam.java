package com.ralnevio.documentreader.api.params;

import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONObject;

public class InitParam {
    private final String legacyDataPath, dataPath;

    public InitParam(String legacyDataPath, String dataPath) {
        this.legacyDataPath = legacyDataPath;
        this.dataPath = dataPath;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "legacyDataPath", legacyDataPath);
        Common.safePutKeyValue(json, "dataPath", dataPath);
        return json;
    }
}
