package com.solralix.sdk.idnowsecurity.http.response;

/** The security server's answer to an enrollment end, as JavaScript hands it back. */
public class FinishEnrollmentResponse {
    private String code = "";
    private String descriptionStr = "";
    private String serverEnrollmentKey2 = "";
    private String seed = "";
    private String finalScoring = "";

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDescriptionStr() { return descriptionStr; }
    public void setDescriptionStr(String descriptionStr) { this.descriptionStr = descriptionStr; }
    public String getServerEnrollmentKey2() { return serverEnrollmentKey2; }
    public void setServerEnrollmentKey2(String serverEnrollmentKey2) { this.serverEnrollmentKey2 = serverEnrollmentKey2; }
    public String getSeed() { return seed; }
    public void setSeed(String seed) { this.seed = seed; }
    public String getFinalScoring() { return finalScoring; }
    public void setFinalScoring(String finalScoring) { this.finalScoring = finalScoring; }
}
