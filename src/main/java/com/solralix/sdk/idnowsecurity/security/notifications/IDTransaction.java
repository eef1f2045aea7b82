/*
 * Mutable holder for one transaction notification: ten String fields, each with a plain getter and
 * setter and no validation or parsing.
 */
package com.solralix.sdk.idnowsecurity.security.notifications;

public class IDTransaction {

    /**
     * Fields have package access, so other classes in this package can set them directly without
     * the setters.
     */
    String typeAuth;
    String nextAction;
    String msgUuid;
    String uuidTrx;
    String authId;
    /**
     * Both timestamps stay as raw text; nothing checks their format or that the start precedes the
     * end.
     */
    String dateInit;
    String dateEnd;
    String ttlMsg;
    /**
     * Held as a String, not as an IDNowPayload instance.
     */
    String idNowPayload;
    String dataSdk;

    public String getAuthId() {
        return authId;
    }

    public String getDataSdk() {
        return dataSdk;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateInit() {
        return dateInit;
    }

    public String getIdNowPayload() {
        return idNowPayload;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public String getNextAction() {
        return nextAction;
    }

    public String getTtlMsg() {
        return ttlMsg;
    }

    /**
     * Getters return null for any field never set.
     */
    public String getTypeAuth() {
        return typeAuth;
    }

    public String getUuidTrx() {
        return uuidTrx;
    }

    /**
     * Setters store the argument as given, including null or empty values.
     */
    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setDataSdk(String dataSdk) {
        this.dataSdk = dataSdk;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateInit(String dateInit) {
        this.dateInit = dateInit;
    }

    public void setIdNowPayload(String idNowPayload) {
        this.idNowPayload = idNowPayload;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }

    public void setTtlMsg(String ttlMsg) {
        this.ttlMsg = ttlMsg;
    }

    public void setTypeAuth(String typeAuth) {
        this.typeAuth = typeAuth;
    }

    public void setUuidTrx(String uuidTrx) {
        this.uuidTrx = uuidTrx;
    }
}
