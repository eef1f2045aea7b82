package com.zenrovan.vssh_android_core.model.response;

public class CoreErrorModelResponse {
    private Integer httpErrorCode;
    private Integer internalErrorCode;
    private String errorMessage;

    public Integer getHttpErrorCode() { return httpErrorCode; }
    public void setHttpErrorCode(Integer httpErrorCode) { this.httpErrorCode = httpErrorCode; }
    public Integer getInternalErrorCode() { return internalErrorCode; }
    public void setInternalErrorCode(Integer internalErrorCode) { this.internalErrorCode = internalErrorCode; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
