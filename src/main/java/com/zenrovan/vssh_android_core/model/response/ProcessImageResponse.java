package com.zenrovan.vssh_android_core.model.response;

public class ProcessImageResponse {
    private String firstPart;
    private String secondPart;

    public String getFirstPart() { return firstPart; }
    public void setFirstPart(String firstPart) { this.firstPart = firstPart; }
    public String getSecondPart() { return secondPart; }
    public void setSecondPart(String secondPart) { this.secondPart = secondPart; }
}
