package com.zenrovan.vssh_android_core.model.response;

import com.zenrovan.vssh_android_core.basecore.BaseResponse;

public class CoreGenericModelResponse extends BaseResponse {
    private Integer statusCode;
    private String serviceName;
    private Object response;

    public Integer getStatusCode() { return statusCode; }
    public void setStatusCode(Integer statusCode) { this.statusCode = statusCode; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public Object getResponse() { return response; }
    public void setResponse(Object response) { this.response = response; }
}
