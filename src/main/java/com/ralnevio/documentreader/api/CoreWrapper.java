package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.core.NativeCore;
import com.ralnevio.core.utils.RegulaLog;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

// The facade's way into the recognition core: commands, images, RFID reading and the core's requests back to the SDK.
class CoreWrapper {
    interface DataTransceiver {
        RequestResponseData send(RequestResponseData data);
    }

    private final Context context;
    private final NativeCore core;

    CoreWrapper(Context context, String resourcesPath) {
        this.context = context;
        this.core = new NativeCore();
    }

    String initialize(Context context, int command, byte[] resources, String params) {
        return core.process(context, command, resources, params);
    }

    String process(int command, byte[] data, String params) {
        return core.process(context, command, data, params);
    }

    String processImages(int command, CoreImageData[] images, String params, byte[] metadata) {
        byte[][] bytes = new byte[images.length][];
        JSONArray list = new JSONArray();
        for (int i = 0; i < images.length; i++) {
            bytes[i] = images[i].imgBytes;
            list.put(images[i].toJson());
        }
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "images", list);
        Common.safePutKeyValue(json, "params", params);
        return core.processImages(context, command, bytes, json.toString(), metadata);
    }

    String readRfid(String params) {
        return core.readRfid(params);
    }

    void setTransceiver(DataTransceiver transceiver) {
        core.setSender(transceiver::send);
    }

    void setEnableLogs(boolean enable) {
        RegulaLog.isEnableLog = enable;
    }

    void addPKDCertificates(List<PKDCertificate> certificates) {
        for (PKDCertificate certificate : certificates)
            core.addPKDCertificate(certificate.binaryData, certificate.privateKey);
    }

    void clearPKDCertificates() {
        core.clearPKDCertificates();
    }
}
