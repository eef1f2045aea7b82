/*
 * Declares a Koin module that builds the permission onboarding view model from four injected
 * dependencies.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun permissionOnboardingModule(): Module = module {
    // A factory definition creates a new view model on every request instead of sharing one
    // instance.
    factory<PermissionViewModel> {
        // Each get resolves its dependency by type, and resolution fails if that type is not
        // registered.
        PermissionViewModel(
            get<IntentLauncher>(),
            get<IdCaptureAnalytics>(),
            get<ScreenNameHolder>(),
            get<ActivityActionsHandler>()
        )
    }
}
