// Stand-in for the document reader's native recognition core (libAndroidSdk, not served): it refuses every licence.
package com.ralnevio.core;

import android.content.Context;

import com.ralnevio.common.http.RequestResponseData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.UnaryOperator;

public class NativeCore {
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

    // Without a licence the core reads no chip: it sends no requests back and checks against no certificates.
    public void setSender(UnaryOperator<RequestResponseData> sender) {
    }

    public void addPKDCertificate(byte[] data, byte[] privateKey) {
    }

    public void clearPKDCertificates() {
    }
}
