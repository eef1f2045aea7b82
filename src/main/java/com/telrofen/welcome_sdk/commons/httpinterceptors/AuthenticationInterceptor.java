package com.telrofen.welcome_sdk.commons.httpinterceptors;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the onboarding session's token to each request that does not carry one. */
public class AuthenticationInterceptor implements Interceptor {
    public static final String TOKEN_HEADER = "X-Onboarding-Token";

    @Inject
    public AuthenticationInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String token = OnboardingLocalDataSource.getToken();
        if (token == null || request.header(TOKEN_HEADER) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build());
    }
}
