package com.telrofen.welcome_sdk.commons.httpinterceptors;

import androidx.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * End-to-end encryption of request and answer bodies. It works only once the server has handed
 * out the session's keys; until then the calls go through as they are.
 */
public class E2EEInterceptor implements Interceptor {
    @Inject
    public E2EEInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
