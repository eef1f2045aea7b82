package com.zenrovan.vssh_android_core.model;

import java.util.Map;

public class GenericModel {
    private int method = 1;
    private String endPoint;
    private Boolean sslPinning;
    private Boolean secureRequest;
    private Boolean responseEncrypted;
    private Boolean addSessionIdToRequest;
    private Map<String, Object> requestBody;
    private String api;
    private Map<String, String> headers;
    private Map<String, Object> additionalData;
    private Map<String, Object> principalData;

    public int getMethod() { return method; }
    public void setMethod(int method) { this.method = method; }
    public String getEndPoint() { return endPoint; }
    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }
    public Boolean getSslPinning() { return sslPinning; }
    public void setSslPinning(Boolean sslPinning) { this.sslPinning = sslPinning; }
    public Boolean getSecureRequest() { return secureRequest; }
    public void setSecureRequest(Boolean secureRequest) { this.secureRequest = secureRequest; }
    public Boolean getResponseEncrypted() { return responseEncrypted; }
    public void setResponseEncrypted(Boolean responseEncrypted) { this.responseEncrypted = responseEncrypted; }
    public Boolean getAddSessionIdToRequest() { return addSessionIdToRequest; }
    public void setAddSessionIdToRequest(Boolean addSessionIdToRequest) { this.addSessionIdToRequest = addSessionIdToRequest; }
    public Map<String, Object> getRequestBody() { return requestBody; }
    public void setRequestBody(Map<String, Object> requestBody) { this.requestBody = requestBody; }
    public String getApi() { return api; }
    public void setApi(String api) { this.api = api; }
    public Map<String, String> getHeaders() { return headers; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, Object> getAdditionalData() { return additionalData; }
    public void setAdditionalData(Map<String, Object> additionalData) { this.additionalData = additionalData; }
    public Map<String, Object> getPrincipalData() { return principalData; }
    public void setPrincipalData(Map<String, Object> principalData) { this.principalData = principalData; }
}
