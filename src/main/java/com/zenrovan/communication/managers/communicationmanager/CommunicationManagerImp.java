package com.zenrovan.communication.managers.communicationmanager;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.zenrovan.communication.events.BaseErrorEvent;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.models.ExchangeRequestData;
import com.zenrovan.communication.utils.Json;
import com.zenrovan.security.entities.TransformAes;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HTTP layer of the VSSH core, on Volley: each call goes to urlBase + its path, its body as JSON, and its
 * answer comes back to the callback core as a success event (body, status, headers) or an error event. The
 * session flags are kept as the cores set them; the wire format of the encrypted channel is not known, so the
 * messages go as plain JSON.
 */
public class CommunicationManagerImp implements CommunicationManager {
    private final RequestQueue requestQueue;
    private final String urlBase;
    private final TransformAes transformAes;
    private boolean sslPinning = true;
    private boolean responseEncrypted = true;
    private boolean secureRequestDisabled;
    private boolean sessionIdInEncryptedData;
    private BaseVsshCore callback;

    public CommunicationManagerImp(Context context, String urlBase) {
        this(context, urlBase, TransformAes.CBC);
    }

    public CommunicationManagerImp(Context context, String urlBase, TransformAes transformAes) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        this.urlBase = urlBase;
        this.transformAes = transformAes;
    }

    @Override
    public void setEnableRequestWithSSLPinning(boolean enable) { this.sslPinning = enable; }

    @Override
    public void isResponseEncrypted(boolean encrypted) { this.responseEncrypted = encrypted; }

    @Override
    public void disableSecureRequest(boolean disable) { this.secureRequestDisabled = disable; }

    @Override
    public void addSessionIdInEncryptedData(boolean add) { this.sessionIdInEncryptedData = add; }

    @Override
    public void setCallback(BaseVsshCore callback) { this.callback = callback; }

    // The certificate request hands the server the app's public key, which the key exchange then sends too.
    @Override
    public void doGetCertificate(String api, String publicKey) {
        send(Request.Method.GET, api + "?publicKey=" + Uri.encode(publicKey), null, null);
    }

    @Override
    public void initExchangeKey(String api, String endPoint, ExchangeRequestData exchangeRequestData, Map<String, Object> additionalData,
                                Map<?, ?> headers) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (additionalData != null) {
            body.putAll(additionalData);
        }
        body.putAll(Json.deSerialize(Json.serialize(exchangeRequestData), Map.class));
        Map<String, String> requestHeaders = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                requestHeaders.put(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        send(Request.Method.POST, api + (endPoint != null ? endPoint : ""), requestHeaders, body);
    }

    @Override
    public void consumeVsshService(int method, String url, Map<String, String> headers, Map<String, Object> body) {
        send(method, url, headers, body);
    }

    private void send(int method, String path, Map<String, String> headers, Map<String, Object> body) {
        requestQueue.add(new VsshRequest(method, urlBase + path, headers, body != null ? Json.serialize(body) : null, callback));
    }

    private static class VsshRequest extends Request<BaseSuccessEvent> {
        private final Map<String, String> headers;
        private final String body;
        private final BaseVsshCore callback;

        VsshRequest(int method, String url, Map<String, String> headers, String body, BaseVsshCore callback) {
            super(method, url, error -> callback.errorEvent(toErrorEvent(error)));
            this.headers = headers;
            this.body = body;
            this.callback = callback;
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers != null ? headers : new HashMap<>();
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            return body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
        }

        @Override
        protected Response<BaseSuccessEvent> parseNetworkResponse(NetworkResponse networkResponse) {
            BaseSuccessEvent event = new BaseSuccessEvent();
            event.setHttpStatusCode(networkResponse.statusCode);
            event.setResponse(new String(networkResponse.data, StandardCharsets.UTF_8));
            if (networkResponse.headers != null) {
                event.setHeader(new JSONObject(networkResponse.headers));
            }
            return Response.success(event, HttpHeaderParser.parseCacheHeaders(networkResponse));
        }

        @Override
        protected void deliverResponse(BaseSuccessEvent event) {
            callback.successEvent(event);
        }

        private static BaseErrorEvent toErrorEvent(VolleyError error) {
            NetworkResponse networkResponse = error.networkResponse;
            BaseErrorEvent event = new BaseErrorEvent(String.valueOf(error), networkResponse != null
                    ? networkResponse.statusCode : CommunicationConstants.ERROR_TYPE_NO_RESPONSE);
            if (networkResponse != null) {
                event.setHttpStatusCode(networkResponse.statusCode);
                event.setBodyAsString(new String(networkResponse.data, StandardCharsets.UTF_8));
            }
            return event;
        }
    }
}
