package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocReaderVersion {
    public String api, core, coreMode, database;

    public static DocReaderVersion fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocReaderVersion version = new DocReaderVersion();
        version.api = "5.6.4832";
        version.core = json.optString("version", null);
        version.coreMode = json.optString("mode", null);
        version.database = json.optString("database", null);
        return version;
    }
}
