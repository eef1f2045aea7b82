package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.FormsDateInputScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.FormsYesNoScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicFormsScreensTest {

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun yesNoQuestionIsAnsweredAndSent() {
        val model = FormsYesNoViewModel(FormsYesNoUiState(id = "q1", questionText = "Are you employed?"))
        val sent = mutableListOf<FormsYesNoUiState>()
        val screen = ComposeScreens { FormsYesNoScreen(model, isNextLoading = false, isNextEnabled = true, onNextClick = { sent += it }) }
        assertTrue(screen.texts().contains("Are you employed?"))
        assertFalse(model.state.value.hasAnswer())

        screen.click(string(R.string.onboard_sdk_results_no))
        assertEquals(false, model.state.value.answer)

        val answered = FormsYesNoViewModel(FormsYesNoUiState(id = "q1", questionText = "Are you employed?", answer = false))
        ComposeScreens { FormsYesNoScreen(answered, isNextLoading = false, isNextEnabled = true, onNextClick = { sent += it }) }
            .click(string(R.string.onboard_sdk_dynamic_forms_finish))
        assertEquals(listOf(answered.state.value), sent)
    }

    @Test
    fun dateIsPickedOnlyWhenConfirmed() {
        val model = FormsDateInputViewModel(FormsDateInputUiState(id = "q2", questionText = "Date of birth"))
        val screen = ComposeScreens { FormsDateInputScreen(model, isLoading = false, isLastScreen = false, onBack = {}) }
        assertTrue(screen.texts().contains("Date of birth"))

        model.onDateTextClicked()
        assertTrue(model.state.value.showDatePicker)
        model.onDatePickerOkButtonClicked(null)
        assertFalse(model.state.value.showDatePicker)
        assertFalse(model.state.value.hasAnswer())

        model.onDateTextClicked()
        model.onDatePickerOkButtonClicked(0L)
        assertEquals(Date(0L), model.state.value.answer)
        assertTrue(model.state.value.answerFormatted.isNotEmpty())
        model.onDateTextClicked()
        model.onDatePickerDismiss()
        assertEquals(Date(0L), model.state.value.answer)
    }
}
