package com.ralnevio.documentreader.api.params;

import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONObject;

public class ProcessParam {
    public String scenario = "";
    public String captureButtonScenario;
    public String sessionLogFolder;
    public boolean checkHologram, doublePageSpread, multipageProcessing, uvTorchEnabled, logs, manualCrop;
    public FaceMetaData[] faceMetaData;

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario != null ? scenario : "";
    }

    public boolean isLogEnable() {
        return logs;
    }

    public boolean isManualCropAvailable() {
        return manualCrop;
    }

    public JSONObject getCoreJson() {
        JSONObject json = getRfidCoreJson();
        Common.safePutKeyValue(json, "scenario", scenario);
        Common.safePutKeyValue(json, "checkHologram", checkHologram);
        Common.safePutKeyValue(json, "doublePageSpread", doublePageSpread);
        Common.safePutKeyValue(json, "multipageProcessing", multipageProcessing);
        Common.safePutKeyValue(json, "uvTorchEnabled", uvTorchEnabled);
        return json;
    }

    public JSONObject getRfidCoreJson() {
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "logs", logs);
        if (sessionLogFolder != null)
            Common.safePutKeyValue(json, "sessionLogFolder", sessionLogFolder);
        return json;
    }
}
