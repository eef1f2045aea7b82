/*
 * Registers Koin factory definitions for the dynamic forms view models, so each injection builds a
 * new instance. The form view model takes its config and actions handler from call parameters, and
 * each field view model gets its UI state from the container.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

fun dynamicFormsModule(): Module = module {

    // Parameters are read by position, so callers must pass the DynamicForms config first and the
    // ActivityActionsHandler second.
    factory { parameters ->
        val dynamicFormsConfig: DynamicForms = parameters[0]
        val activityActionsHandler: ActivityActionsHandler = parameters[1]
        DynamicFormsViewModel(
            androidApplication(),
            activityActionsHandler,
            dynamicFormsConfig,
            get()
        )
    }

    // PhoneInputFactory gets both the scope and the parameters, reading the UI state from the
    // parameters and the other dependencies from the scope.
    factory { parameters -> PhoneInputFactory.create(this, parameters) }

    factory { FormsTextInputViewModel(uiState = get()) }

    factory { FormsCountrySelectorViewModel(uiState = get()) }

    factory { FormsYesNoViewModel(uiState = get()) }

    factory { FormsDateInputViewModel(uiState = get()) }
}
