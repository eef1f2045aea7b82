package com.zenrovan.vssh_android_core.model;

import android.content.Context;
import com.zenrovan.security.entities.TransformAes;
import java.util.Map;

public class SetupModel {
    private Context context;
    private String urlBase;
    private String publicKey;
    private String apiGetCertificates;
    private String apiExchange;
    private String exchangeEndPoint;
    private TransformAes transformAes;
    private Map<String, Object> exchangeAdditionalData;
    private Map<Object, Object> exchangeHeaders;

    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public String getUrlBase() { return urlBase; }
    public void setUrlBase(String urlBase) { this.urlBase = urlBase; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getApiGetCertificates() { return apiGetCertificates; }
    public void setApiGetCertificates(String apiGetCertificates) { this.apiGetCertificates = apiGetCertificates; }
    public String getApiExchange() { return apiExchange; }
    public void setApiExchange(String apiExchange) { this.apiExchange = apiExchange; }
    public String getExchangeEndPoint() { return exchangeEndPoint; }
    public void setExchangeEndPoint(String exchangeEndPoint) { this.exchangeEndPoint = exchangeEndPoint; }
    public TransformAes getTransformAes() { return transformAes; }
    public void setTransformAes(TransformAes transformAes) { this.transformAes = transformAes; }
    public Map<String, Object> getExchangeAdditionalData() { return exchangeAdditionalData; }
    public void setExchangeAdditionalData(Map<String, Object> exchangeAdditionalData) { this.exchangeAdditionalData = exchangeAdditionalData; }
    public Map<Object, Object> getExchangeHeaders() { return exchangeHeaders; }
    public void setExchangeHeaders(Map<Object, Object> exchangeHeaders) { this.exchangeHeaders = exchangeHeaders; }
}
