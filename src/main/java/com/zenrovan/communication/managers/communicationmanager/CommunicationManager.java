package com.zenrovan.communication.managers.communicationmanager;

import com.zenrovan.communication.models.ExchangeRequestData;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;

import java.util.Map;

public interface CommunicationManager {
    void setEnableRequestWithSSLPinning(boolean enable);

    void isResponseEncrypted(boolean encrypted);

    void disableSecureRequest(boolean disable);

    void addSessionIdInEncryptedData(boolean add);

    void setCallback(BaseVsshCore callback);

    void doGetCertificate(String api, String publicKey);

    void initExchangeKey(String api, String endPoint, ExchangeRequestData exchangeRequestData, Map<String, Object> additionalData,
                         Map<?, ?> headers);

    /** method: 0 GET, 1 POST, 2 PUT, 3 DELETE */
    void consumeVsshService(int method, String url, Map<String, String> headers, Map<String, Object> body);
}
