package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
    private static final AuthenticationInterceptor_Factory INSTANCE = new AuthenticationInterceptor_Factory();

    @Override
    public AuthenticationInterceptor get() {
        return new AuthenticationInterceptor();
    }

    public static AuthenticationInterceptor_Factory create() {
        return INSTANCE;
    }
}
