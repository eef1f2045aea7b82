package com.zenrovan.vssh_android_core.model;

import android.content.Context;
import java.util.Map;

public class ClientHelloModel {
    private Context context;
    private String api;
    private String applicationCode;
    private String applicationId;
    private String applicationVersion;
    private String idType;
    private String idData;
    private Map<String, String> headers;
    private Map<String, Object> additionalData;
    private Map<String, Object> principalData;

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public String getApplicationCode() { return applicationCode; }
    public void setApplicationCode(String applicationCode) { this.applicationCode = applicationCode; }
    public String getApplicationId() { return applicationId; }
    public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
    public String getApplicationVersion() { return applicationVersion; }
    public void setApplicationVersion(String applicationVersion) { this.applicationVersion = applicationVersion; }
    public String getIdType() { return idType; }
    public void setIdType(String idType) { this.idType = idType; }
    public String getIdData() { return idData; }
    public void setIdData(String idData) { this.idData = idData; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(Map<String, Object> additionalData) { this.additionalData = additionalData; }
    public Map<String, Object> getPrincipalData() { return principalData; }
    public void setPrincipalData(Map<String, Object> principalData) { this.principalData = principalData; }
}
