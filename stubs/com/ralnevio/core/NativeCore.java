// Stand-in for the document reader's native recognition core (libAndroidSdk, not served): it refuses every licence.
package com.ralnevio.core;

import android.content.Context;

import com.ralnevio.common.http.RequestResponseData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class NativeCore {
    private final String dataPath;
    private final List<byte[]> certificates = new ArrayList<>();
    private UnaryOperator<RequestResponseData> sender;
    private boolean logs;

    public NativeCore(String dataPath) {
        this.dataPath = dataPath;
    }

    // 12100 initialises with a licence, which is refused (error 1: absent or corrupted); no other command is served without one.
    public String process(Context context, int command, byte[] data, String params) {
        if (command != 12100)
            return null;
        try {
            JSONObject license = new JSONObject().put("status", false).put("errorCode", 1)
                    .put("message", "License cannot be verified: no native core on this machine");
            return new JSONObject().put("license", license)
                    .put("initialized", new JSONObject().put("rfid", false)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String processImages(Context context, int command, byte[][] images, String params, byte[] metadata) {
        return process(context, command, null, params);
    }

    public String readRfid(String params) {
        return null;
    }

    public void setSender(UnaryOperator<RequestResponseData> sender) {
        this.sender = sender;
    }

    public void setEnableLogs(boolean enable) {
        logs = enable;
    }

    public void addPKDCertificate(byte[] data, byte[] privateKey) {
        certificates.add(data);
    }

    public void clearPKDCertificates() {
        certificates.clear();
    }
}
