/*
 * Declares the Koin bindings for the SDK core: device, permission and connectivity helpers,
 * objects taken from the `IncodeWelcome` instance, a shared coroutine scope and phone-number
 * formatting. Because `incodeCoreModule` is a getter, every read builds a fresh `Module`.
 */
package com.telrofen.welcome_sdk.di

import android.app.Activity
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val incodeCoreModule: Module
    get() = module {
        // A factory, so every injection builds a new launcher around whatever `Activity` the graph
        // currently provides.
        factory { IntentLauncher(get<Activity>()) }
        single { PermissionManager(get<Context>()) }
        single { DeviceEnvironmentChecker(get(), get()) }
        factory { ConnectivityChecker(get<Context>()) }
        // Looked up again on every resolution; the cast fails if the service is not an
        // `AccessibilityManager`.
        factory { get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }

        single { IncodeWelcome.getInstance() }
        // The repositories are not built here; they are pulled once from the `IncodeWelcome`
        // singleton's components and then cached.
        single<IncodeWelcomeRepository> { get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository }
        single<DelayedOnboardingRepository> { get<IncodeWelcome>().delayedOnboardingRepositoryComponent.delayedOnboardingRepository }
        // Koin singles are created lazily, so the handler is made only on first resolution, once per
        // Koin context.
        single { DelayedOnboardingHandler.instance }
        // A factory rather than single, so each injection reads the current `internalConfig`
        // instead of the first one seen.
        factory { get<IncodeWelcome>().internalConfig }
        single { ScreenNameHolder() }
        factory { get<IncodeWelcome>().videoStreamingManager }

        factory { OpenTokBinder(get(), get()) }
        factory { EventUtilsWrapper(get(), get(), get()) }

        // `SupervisorJob` keeps one failed child coroutine from cancelling the scope or its
        // siblings; the qualifier is needed to inject it.
        single(CoreModuleQualifer.globalScopeQualifier){ CoroutineScope(SupervisorJob()) }
        single<PhoneNumberUtil> {
            PhoneNumberUtil.createInstance(androidApplication().applicationContext)
        }
        // Bound as a bare `String`, so any unqualified `get<String>()` in this graph receives this
        // phone-number format.
        single<String> { LocaleUtils.getPhoneNumberNumberFormat(androidApplication().applicationContext) }
    }
