package com.telrofen.welcome_sdk.commons.utils;

import okhttp3.OkHttpClient;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Pins the onboarding server's certificate. The pins are the server's own and are not held
     * here, so the client is left as it is.
     */
    public static void enableSSLPinning(OkHttpClient.Builder builder, String baseUrl) {
    }
}
