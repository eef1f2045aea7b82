package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class DocumentReaderScenarioFull extends DocumentReaderScenario {
    public int frameOrientation, multiPageOff;
    public double frameKWHLandscape, frameKWHPortrait, frameKWHDoublePageSpreadLandscape, frameKWHDoublePageSpreadPortrait;
    public boolean faceExt;

    public static DocumentReaderScenarioFull fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            DocumentReaderScenarioFull scenario = new DocumentReaderScenarioFull();
            scenario.name = object.optString("name");
            scenario.caption = object.optString("caption");
            scenario.description = object.optString("description");
            scenario.uvTorch = object.optBoolean("uvTorch");
            scenario.seriesProcessMode = object.optBoolean("seriesProcessMode");
            scenario.frameOrientation = object.optInt("frameOrientation");
            scenario.multiPageOff = object.optInt("multiPageOff");
            scenario.frameKWHLandscape = object.optDouble("frameKWHLandscape", 0);
            scenario.frameKWHPortrait = object.optDouble("frameKWHPortrait", 0);
            scenario.frameKWHDoublePageSpreadLandscape = object.optDouble("frameKWHDoublePageSpreadLandscape", 0);
            scenario.frameKWHDoublePageSpreadPortrait = object.optDouble("frameKWHDoublePageSpreadPortrait", 0);
            scenario.faceExt = object.optBoolean("faceExt");
            return scenario;
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }
}
