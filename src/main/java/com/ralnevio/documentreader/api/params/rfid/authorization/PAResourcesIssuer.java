package com.ralnevio.documentreader.api.params.rfid.authorization;

import org.json.JSONObject;

public class PAResourcesIssuer {
    public String data;

    public static PAResourcesIssuer fromJson(JSONObject json) {
        if (json == null)
            return null;

        PAResourcesIssuer result = new PAResourcesIssuer();
        result.data = json.toString();
        return result;
    }
}
