package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocReaderVersion {
    public String core, database;

    public static DocReaderVersion fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocReaderVersion version = new DocReaderVersion();
        version.core = json.optString("version", null);
        version.database = json.optString("database", null);
        return version;
    }
}
