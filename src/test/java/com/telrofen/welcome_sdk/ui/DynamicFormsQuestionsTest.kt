package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.FormsPhoneInputScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.FormsTextInputScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicFormsQuestionsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private fun string(id: Int) = context.getString(id)

    @Test
    fun textQuestionHandsOnItsAnswer() {
        val model = FormsTextInputViewModel(FormsTextInputUiState("q1", "Your job?", DynamicForms.InputType.TEXT, TextInputType.TEXT))
        val sent = mutableListOf<FormsTextInputUiState>()
        val screen = ComposeScreens { FormsTextInputScreen(model, false, false) { sent += it } }
        assertTrue(screen.texts().contains("Your job?"))
        model.onTextChanged("Baker")
        screen.idle()
        screen.click(string(R.string.onboard_sdk_dynamic_forms_continue))
        assertEquals("Baker", sent.single().answer)
    }

    @Test
    fun phoneQuestionRefusesAnInvalidNumberAndShowsTheCountry() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val koin = object : IncodeKoinComponent {}.getKoin()
        val model = FormsPhoneInputViewModel(FormsPhoneInputUiState("q2", "Your phone?"), CountryListProvider.getCountryList(context), koin.get(), "US")
        val sent = mutableListOf<FormsPhoneInputUiState>()
        val screen = ComposeScreens { KoinContext(koin) { FormsPhoneInputScreen(model, false, true) { sent += it } } }
        val error = string(R.string.onboard_sdk_ekyc_phone_format_not_valid_message)

        model.onTextChanged("555")
        screen.idle()
        screen.click(string(R.string.onboard_sdk_dynamic_forms_finish))
        screen.idle()
        assertTrue(screen.texts().contains(error))
        assertTrue(sent.isEmpty())

        model.onTextChanged("+57 601 3077000")
        screen.idle()
        assertFalse(screen.texts().contains(error))
        assertEquals("\uD83C\uDDE8\uD83C\uDDF4", model.state.value.flagEmoji)
        screen.click(string(R.string.onboard_sdk_dynamic_forms_finish))
        assertEquals("+57 601 3077000", sent.single().answer)

        // A national number's formatting opens with a separator; each place in it maps back to the digits before it.
        val formatted = PhoneNumberVisualTransformation("US", koin.get()).filter(AnnotatedString("6502530000"))
        assertEquals("(650) 253-0000", formatted.text.text)
        assertEquals(listOf(0, 0, 1, 2, 3, 3, 3, 4, 5, 6, 6, 7, 8, 9, 10), (0..14).map { formatted.offsetMapping.transformedToOriginal(it) })
    }

    // The country screen itself stops in its file's class initialisation (its hidden character table).
    @Test
    fun countryQuestionNarrowsTheListAndTakesTheChoice() {
        val countries = CountryListProvider.getCountryList(context).map { FormsCountrySelectorUiState.CountryUiState(it.name(), it.code(), it.countryIso()) }
        val model = FormsCountrySelectorViewModel(FormsCountrySelectorUiState("q3", "Nationality?", DynamicForms.InputType.NATIONALITY, countries))
        assertFalse(model.state.value.hasAnswer())
        model.onTextChanged("colom")
        val colombia = model.state.value.filteredOptions.single()
        assertEquals(listOf("Colombia", "COL", "\uD83C\uDDE8\uD83C\uDDF4"), listOf(colombia.name, colombia.code, colombia.flagEmoji))
        model.onItemSelected(colombia)
        assertEquals(colombia, model.state.value.answer)
        assertEquals("Colombia", model.state.value.searchedText)

        model.onClearButtonClicked()
        assertNull(model.state.value.answer)
        assertEquals("", model.state.value.searchedText)
    }
}
