package com.solralix.sdk.idnowsecurity.http.response;

/** The security server's answer to an enrollment start, as JavaScript hands it back. */
public class InitEnrollmentResponse {
    private String code = "";
    private String descriptionStr = "";
    private String serverEnrollmentKey = "";
    private String uuidTransaction = "";

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDescriptionStr() { return descriptionStr; }
    public void setDescriptionStr(String descriptionStr) { this.descriptionStr = descriptionStr; }
    public String getServerEnrollmentKey() { return serverEnrollmentKey; }
    public void setServerEnrollmentKey(String serverEnrollmentKey) { this.serverEnrollmentKey = serverEnrollmentKey; }
    public String getUuidTransaction() { return uuidTransaction; }
    public void setUuidTransaction(String uuidTransaction) { this.uuidTransaction = uuidTransaction; }
}
