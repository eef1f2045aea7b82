package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityInterceptor_Factory implements Factory<ConnectivityInterceptor> {
    private final Provider<Application> applicationProvider;

    public ConnectivityInterceptor_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConnectivityInterceptor get() {
        return new ConnectivityInterceptor(applicationProvider.get());
    }

    public static ConnectivityInterceptor_Factory create(Provider<Application> applicationProvider) {
        return new ConnectivityInterceptor_Factory(applicationProvider);
    }
}
