package com.ralnevio.documentreader.api.params;

import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONObject;

public class RfidScenario {
    public boolean autoSettings = true;
    public String mrz;

    // The chip is opened with the MRZ read from the page when none is set.
    public JSONObject toCoreJson(DocumentReaderResults results) {
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "autoSettings", autoSettings);
        String mrz = this.mrz != null ? this.mrz : results != null ? results.getTextFieldValueByType(51) : null;
        if (mrz != null)
            Common.safePutKeyValue(json, "mrz", mrz);
        return json;
    }
}
