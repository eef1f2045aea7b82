package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// Walks the camera permission onboarding: the intro with a mocked system dialog, the rationale when
// the mock is refused, the real request, and the settings screen when the real one is refused.
class PermissionViewModel(
    private val intentLauncher: IntentLauncher,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val activityActionsHandler: ActivityActionsHandler,
) : ViewModel() {

    data class State(val permissionStep: PermissionOnboardingStep = PermissionOnboardingStep.Intro)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    fun onEvent(event: PermissionOnboardingEvent) {
        when (event) {
            PermissionOnboardingEvent.OnAllowMockPermissionClicked,
            PermissionOnboardingEvent.OnAcceptRationaleClicked -> moveTo(PermissionOnboardingStep.AskForRealPermission)
            PermissionOnboardingEvent.OnDenyMockPermissionClicked -> moveTo(PermissionOnboardingStep.Rationale)
            PermissionOnboardingEvent.OnOpenSystemSettingsClicked -> intentLauncher.openAppSettings()
            PermissionOnboardingEvent.OnQuitClicked -> activityActionsHandler.closeScreenAction.invoke()
            is PermissionOnboardingEvent.OnPermissionResult ->
                if (!event.granted) moveTo(PermissionOnboardingStep.OpenSettingsFallback)
        }
    }

    private fun moveTo(step: PermissionOnboardingStep) {
        mutableState.update { it.copy(permissionStep = step) }
    }
}
