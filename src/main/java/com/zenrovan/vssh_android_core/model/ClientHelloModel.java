package com.zenrovan.vssh_android_core.model;

import android.content.Context;
import java.util.Map;

public class ClientHelloModel {
    // The app sets the public fields; the request's body has no key for them, so they are not sent.
    public Context context;
    private String api;
    public String applicationCode;
    public String applicationId;
    public String applicationVersion;
    public String idType;
    public String idData;
    private Map<String, String> headers;
    private Map<String, Object> additionalData;
    private Map<String, Object> principalData;

    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(Map<String, Object> additionalData) { this.additionalData = additionalData; }
    public Map<String, Object> getPrincipalData() { return principalData; }
    public void setPrincipalData(Map<String, Object> principalData) { this.principalData = principalData; }
}
