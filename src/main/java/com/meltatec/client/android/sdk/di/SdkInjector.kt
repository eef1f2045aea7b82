/*
 * Keeps one SdkInjector in a top-level variable and creates it on the first read of sdkInjector.
 * Each service is built by Kotlin's lazy on first access and the same instance is returned
 * afterwards. The state service takes the event bus service, so reading it first also builds the
 * bus.
 */
package com.meltatec.client.android.sdk.di

import androidx.annotation.VisibleForTesting
import com.meltatec.android.commonsdk.technicalServices.events.EventBusService
import com.meltatec.client.android.sdk.core.ActivityCache
import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.core.CidCache
import com.meltatec.client.android.sdk.core.lifecycle.StateService
import com.meltatec.client.android.sdk.core.session.CsidCache
import com.meltatec.client.android.sdk.core.session.SessionInfoService
import com.meltatec.client.android.sdk.techicalServices.HashService
import com.meltatec.client.android.sdk.techicalServices.events.ClientEventService
import org.greenrobot.eventbus.EventBus

/**
 * Tests can set or clear this variable, and the getter below makes a fresh injector whenever it is
 * null.
 */
@VisibleForTesting
internal var sdkInjectorInstance: SdkInjector? = null

internal val sdkInjector: SdkInjector
    get() {
        return sdkInjectorInstance ?: SdkInjector().also { sdkInjectorInstance = it }
    }

/**
 * The library's services, each made once and shared.
 */
internal class SdkInjector {
    /**
     * EventBus.builder().build() makes a separate bus rather than EventBus.getDefault(), so the
     * SDK's events stay on their own bus.
     */
    val eventBusService by lazy { EventBusService(EventBus.builder().build()) }
    val stateService by lazy { StateService(eventBusService) }
    val clientEventService by lazy { ClientEventService() }
    val cidCache by lazy { CidCache() }
    val csidCache by lazy { CsidCache() }
    val applicationCache by lazy { ApplicationCache() }
    val activityCache by lazy { ActivityCache() }
    val sessionInfoService by lazy { SessionInfoService() }
    private val hashService by lazy { HashService() }

    /**
     * The only way to reach the private hash service; each call returns the same lazily built
     * instance.
     */
    fun provideHashService() = hashService
}
