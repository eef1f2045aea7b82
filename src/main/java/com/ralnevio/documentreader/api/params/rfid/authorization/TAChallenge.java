package com.ralnevio.documentreader.api.params.rfid.authorization;

import org.json.JSONObject;

public class TAChallenge {
    public String data;

    public static TAChallenge fromJson(JSONObject json) {
        if (json == null)
            return null;

        TAChallenge result = new TAChallenge();
        result.data = json.toString();
        return result;
    }
}
