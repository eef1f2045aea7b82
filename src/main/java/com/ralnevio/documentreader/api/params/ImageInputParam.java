package com.ralnevio.documentreader.api.params;

import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONObject;

public class ImageInputParam {
    public int width, height, format, type;
    public int lightType = 6, rotation, resolutionType, ppmIn, cameraType;
    public int frameLeft, frameTop, frameRight, frameBottom;
    public int sensorSensitivity;
    public double frameDuration, exposureTime;
    public boolean uvTorchEnabled;

    public ImageInputParam(int width, int height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "width", width);
        Common.safePutKeyValue(json, "height", height);
        Common.safePutKeyValue(json, "type", type);
        Common.safePutKeyValue(json, "format", format);
        Common.safePutKeyValue(json, "lightType", lightType);
        Common.safePutKeyValue(json, "rotation", rotation);
        Common.safePutKeyValue(json, "resolutionType", resolutionType);
        Common.safePutKeyValue(json, "ppmIn", ppmIn);
        Common.safePutKeyValue(json, "frameLeft", frameLeft);
        Common.safePutKeyValue(json, "frameTop", frameTop);
        Common.safePutKeyValue(json, "frameRight", frameRight);
        Common.safePutKeyValue(json, "frameBottom", frameBottom);
        Common.safePutKeyValue(json, "sensorSensitivity", sensorSensitivity);
        Common.safePutKeyValue(json, "frameDuration", frameDuration);
        Common.safePutKeyValue(json, "exposureTime", exposureTime);
        return json;
    }
}
