package com.solralix.sdk.idnowsecurity.http.request;

import java.io.Serializable;

/** The channel and client data that every request to the security server carries. */
public class CommonParamsRequest implements Serializable {
    private String channel = "";
    private String appId = "";
    private String forwaredIp = "";
    private String userAgent = "";
    private String location = "";
    private String deviceBehSign = "";

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getForwaredIp() { return forwaredIp; }
    public void setForwaredIp(String forwaredIp) { this.forwaredIp = forwaredIp; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getDeviceBehSign() { return deviceBehSign; }
    public void setDeviceBehSign(String deviceBehSign) { this.deviceBehSign = deviceBehSign; }
}
