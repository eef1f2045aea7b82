package com.telrofen.welcome_sdk.di

import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncodeKoinTest {

    @Test
    fun initProviderStartsTheSdksKoinForTheScreensViewModels() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val koin = object : IncodeKoinComponent {}.getKoin()
        assertSame(koin.get<ScreenNameHolder>(), koin.get<ScreenNameHolder>())

        // The permission step's view model, made with the screen's activity as the ID capture module makes it.
        IdCaptureActivity.start(RuntimeEnvironment.getApplication(), IdScan.Builder().build())
        val activity = Robolectric.buildActivity(IdCaptureActivity::class.java).setup().get()
        val permission: PermissionViewModel = koin.get { parametersOf(activity) }
        permission.onEvent(PermissionOnboardingEvent.OnQuitClicked)
        assertTrue(activity.isFinishing)

        // The forms' question view models, made from their question's state.
        val question = FormsYesNoUiState("q1", "Employed?")
        assertEquals(question, koin.get<FormsYesNoViewModel> { parametersOf(question) }.state.value)
        val phone: FormsPhoneInputViewModel = koin.get { parametersOf(FormsPhoneInputUiState("q2", "Phone?")) }
        phone.onTextChanged("+57 601 3077000")
        assertEquals("\uD83C\uDDE8\uD83C\uDDF4", phone.state.value.flagEmoji)
    }
}
