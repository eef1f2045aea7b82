package com.telrofen.welcome_sdk.commons.httpinterceptors;

import androidx.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Tells a certificate pinning failure apart from other network errors. */
public class SSLPinningErrorInterceptor implements Interceptor {
    @Inject
    public SSLPinningErrorInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SSLPeerUnverifiedException e) {
            throw new SSLPinningException(e);
        }
    }

    public static class SSLPinningException extends IOException {
        public SSLPinningException(Throwable cause) {
            super("The server's certificate does not match the pinned one", cause);
        }
    }
}
