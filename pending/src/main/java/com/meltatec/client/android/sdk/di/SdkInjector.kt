package com.meltatec.client.android.sdk.di

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal var sdkInjectorInstance: SdkInjector? = null

internal val sdkInjector: SdkInjector
    get() {
        // Built on first read and reused after that; setting sdkInjectorInstance to null makes the
        // next read build a new one.
        return sdkInjectorInstance ?: SdkInjector().also { sdkInjectorInstance = it }
    }
