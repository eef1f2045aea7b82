package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class RFIDSessionData {
    public int status;
    public String rawJson;

    public static RFIDSessionData fromJson(JSONObject json) {
        if (json == null)
            return null;

        RFIDSessionData result = new RFIDSessionData();
        result.status = json.optJSONObject("RFID_Session_Data_Status") != null
                ? json.optJSONObject("RFID_Session_Data_Status").optInt("OverallStatus") : 0;
        result.rawJson = json.toString();
        return result;
    }
}
