package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms
import java.text.DateFormat
import java.util.Date

// What a form screen asks for next: nothing yet, the next question, or the end of the form.
enum class ActionEvent { NONE, Next, COMPLETE }

enum class TextInputType { TEXT, NUMBER, EMAIL, TAX_ID, DriverLicenseId, NextOfKinName }

// One question of a dynamic form, with the answer given so far.
sealed class FormsScreenUiState<T> {
    abstract val id: String
    abstract val questionText: String
    abstract val answer: T
    abstract val formInputType: DynamicForms.InputType

    open fun hasAnswer(): Boolean = answer != null
}

// The question on screen, whether it is the last one, and whether its answer is being sent.
data class FormsContainerUiState(
    val questionUiState: FormsScreenUiState<*>,
    val isLastQuestion: Boolean,
    val isLoading: Boolean = false,
)

data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    val inputType: DynamicForms.InputType,
    val textInputType: TextInputType,
    override val answer: String = "",
    val showErrorMessage: Boolean = false,
    val shouldValidate: Boolean = textInputType == TextInputType.DriverLicenseId || textInputType == TextInputType.NextOfKinName,
    val actionEvent: ActionEvent = ActionEvent.NONE,
) : FormsScreenUiState<String>() {
    override val formInputType get() = inputType
    override fun hasAnswer() = answer.isNotBlank()
}

data class FormsYesNoUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Boolean? = null,
) : FormsScreenUiState<Boolean?>() {
    override val formInputType get() = DynamicForms.InputType.YESNO
}

data class FormsDateInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Date? = null,
    val inputFieldIsFocus: Boolean = false,
) : FormsScreenUiState<Date?>() {
    override val formInputType get() = DynamicForms.InputType.DATE

    // The picker is open while the date field has the focus.
    val showDatePicker get() = inputFieldIsFocus

    val answerFormatted: String get() = answer?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }.orEmpty()
}

data class FormsPhoneInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    val flagEmoji: String? = null,
    val showErrorMessage: Boolean = false,
    val actionEvent: ActionEvent = ActionEvent.NONE,
) : FormsScreenUiState<String>() {
    override val formInputType get() = DynamicForms.InputType.PHONE
    override fun hasAnswer() = answer.isNotBlank()
}

data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    val inputType: DynamicForms.InputType,
    val allCountries: List<CountryUiState>,
    override val answer: CountryUiState? = null,
    val searchedText: String = "",
    val filteredOptions: List<CountryUiState> = allCountries,
    val isDropDownExpanded: Boolean = false,
) : FormsScreenUiState<FormsCountrySelectorUiState.CountryUiState?>() {
    override val formInputType get() = inputType

    data class CountryUiState(val name: String, val code: String, val flagEmoji: String)
}
