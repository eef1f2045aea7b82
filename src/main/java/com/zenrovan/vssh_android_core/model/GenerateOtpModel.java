package com.zenrovan.vssh_android_core.model;

import java.util.Map;

public class GenerateOtpModel {
    private String api;
    private Map<String, String> headers;
    private Map<String, Object> additionalData;
    private String email;
    private String cellphone;

    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(Map<String, Object> additionalData) { this.additionalData = additionalData; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCellphone() { return cellphone; }
    public void setCellphone(String cellphone) { this.cellphone = cellphone; }
}
