/*
 * Owns the SDK's own Koin application, built with KoinApplication.init rather than started
 * globally, and lets callers rebuild it from an Android context. initKoin closes any application
 * it started before, then creates a new one and registers a wrapper module whose block attaches
 * the context, a debug logger and the core and feature modules. koinApplication exposes that
 * instance and stays null until initKoin has run.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import kotlin.jvm.JvmStatic
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

object IncodeKoin {

    @JvmStatic
    val koinApplication: KoinApplication? get() = koinInstance
    private var koinInstance: KoinApplication? = null

    private var started: Boolean = false

    @JvmStatic
    fun initKoin(
        context: Context,
    ) {
        // A repeated initKoin call closes the earlier application first, so its definitions are
        // released before the new one replaces it.
        if (started) {
            koinInstance?.close()
            started = false
        }

        val application = KoinApplication.init()
        application.modules(
            listOf(
                module {
                    // The feature modules are registered while this wrapper module is being defined.
                    application.androidContext(context)
                    application.androidLogger(Level.DEBUG)

                    val coreModules = listOf(
                        incodeCoreModule,
                        IdCaptureModuleProvider.optionalIdCaptureModule(),
                        permissionOnboardingModule(),
                        dynamicFormsModule(),
                    )
                    application.modules(coreModules)
                },
            ),
        )
        // Marks the new application as the one the next initKoin call must close.
        started = true
        koinInstance = application
    }
}
