package com.zenrovan.communication.models;

public class ErrorData {
    private Integer errorType;
    private String message;

    public Integer getErrorType() { return errorType; }
    public void setErrorType(Integer errorType) { this.errorType = errorType; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
