package com.zenrovan.vssh_android_core.model;

import android.graphics.Bitmap;
import java.util.Map;

public class UploadImageModel {
    private String api;
    private Map<String, String> headers;
    private Map<String, Object> additionalData;
    private Bitmap image;
    private String publicKey;
    private int segmentLength;

    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(Map<String, Object> additionalData) { this.additionalData = additionalData; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public int getSegmentLength() { return segmentLength; }
    public void setSegmentLength(int segmentLength) { this.segmentLength = segmentLength; }
}
