package com.telrofen.welcome_sdk.ui

import android.app.Activity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionOpenSettingsScreen
import com.telrofen.welcome_sdk.ui.permission_onboarding.view.PermissionRationaleScreen
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionOnboardingStep
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionOnboardingTest {

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun refusedMockLeadsThroughRationaleToTheRealRequestAndSettings() {
        var closed = false
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = PermissionViewModel(
            IntentLauncher(activity), IdCaptureAnalytics(), ScreenNameHolder(),
            object : ActivityActionsHandler { override val closeScreenAction = { closed = true } },
        )
        assertEquals(PermissionOnboardingStep.Intro, model.state.value.permissionStep)
        model.onEvent(PermissionOnboardingEvent.OnDenyMockPermissionClicked)
        assertEquals(PermissionOnboardingStep.Rationale, model.state.value.permissionStep)
        model.onEvent(PermissionOnboardingEvent.OnAcceptRationaleClicked)
        assertEquals(PermissionOnboardingStep.AskForRealPermission, model.state.value.permissionStep)
        model.onEvent(PermissionOnboardingEvent.OnPermissionResult(granted = true))
        assertEquals(PermissionOnboardingStep.AskForRealPermission, model.state.value.permissionStep)
        model.onEvent(PermissionOnboardingEvent.OnPermissionResult(granted = false))
        assertEquals(PermissionOnboardingStep.OpenSettingsFallback, model.state.value.permissionStep)
        model.onEvent(PermissionOnboardingEvent.OnQuitClicked)
        assertTrue(closed)
    }

    @Test
    fun rationaleAndSettingsScreensOpenAndReportTheirButtons() {
        val events = mutableListOf<PermissionOnboardingEvent>()
        val rationale = ComposeScreens { PermissionRationaleScreen(onEvent = { events += it }) }
        assertTrue(rationale.texts().contains(string(R.string.onboard_sdk_permission_camera_rationale_title)))
        rationale.click(string(R.string.onboard_sdk_permission_rationale_confirm))

        val settings = ComposeScreens { PermissionOpenSettingsScreen(onEvent = { events += it }) }
        assertTrue(settings.texts().contains(string(R.string.onboard_sdk_permission_open_setting_camera_title)))
        settings.click(string(R.string.onboard_sdk_permission_open_setting_action))

        assertEquals(
            listOf(PermissionOnboardingEvent.OnAcceptRationaleClicked, PermissionOnboardingEvent.OnOpenSystemSettingsClicked),
            events,
        )
    }
}
