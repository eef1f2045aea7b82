package com.zenrovan.vssh_android_core.basecore;

public class BaseResponse {
    private String headers;

    public String getHeaders() { return headers; }
    public void setHeaders(String headers) { this.headers = headers; }
}
