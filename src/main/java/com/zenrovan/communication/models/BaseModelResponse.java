package com.zenrovan.communication.models;

public class BaseModelResponse<T> {
    private Integer statusCode;
    private String serviceName;
    private T response;

    public Integer getStatusCode() { return statusCode; }
    public void setStatusCode(Integer statusCode) { this.statusCode = statusCode; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public T getResponse() { return response; }
    public void setResponse(T response) { this.response = response; }
}
