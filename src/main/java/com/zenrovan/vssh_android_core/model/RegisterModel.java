package com.zenrovan.vssh_android_core.model;

import java.util.Map;

public class RegisterModel {
    // The app sets it; the request's body has no key for it, so it is not sent.
    public String applicationCode;
    private String password;
    private String publicKey;
    private String api;
    private Map<String, String> headers;
    private Map<String, Object> additionalData;
    private Map<String, Object> principalData;

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(Map<String, Object> additionalData) { this.additionalData = additionalData; }
    public Map<String, Object> getPrincipalData() { return principalData; }
    public void setPrincipalData(Map<String, Object> principalData) { this.principalData = principalData; }
}
