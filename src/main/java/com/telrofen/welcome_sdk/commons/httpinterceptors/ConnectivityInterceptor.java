package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Fails a request at once, without sending it, while the device has no network. */
public class ConnectivityInterceptor implements Interceptor {
    private final Application application;

    @Inject
    public ConnectivityInterceptor(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
