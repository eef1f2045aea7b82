package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.content.Context
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

// Sample questions for the form screens' previews.
object PreviewData {
    fun getFormsYesNoViewModel() = FormsYesNoViewModel(FormsYesNoUiState(id = "1", questionText = "Question"))

    fun getFormsDateInputViewModel() = FormsDateInputViewModel(FormsDateInputUiState(id = "2", questionText = "Question"))

    fun getFormsTextInputViewModel() = FormsTextInputViewModel(
        FormsTextInputUiState(id = "3", questionText = "Question", inputType = DynamicForms.InputType.TEXT, textInputType = TextInputType.TEXT)
    )

    fun getFormsPhoneInputViewModel(context: Context) = FormsPhoneInputViewModel(
        FormsPhoneInputUiState(id = "4", questionText = "Question"),
        CountryListProvider.getCountryList(context),
        PhoneNumberUtil.createInstance(context),
        LocaleUtils.getPhoneNumberNumberFormat(context),
    )

    fun getFormsCountrySelectorViewModel(expanded: Boolean = false, selected: Boolean = false): FormsCountrySelectorViewModel {
        val country = FormsCountrySelectorUiState.CountryUiState(name = "Country", code = "CTY", flagEmoji = "")
        return FormsCountrySelectorViewModel(
            FormsCountrySelectorUiState(
                id = "5", questionText = "Question", inputType = DynamicForms.InputType.COUNTRY, allCountries = listOf(country),
                answer = country.takeIf { selected }, isDropDownExpanded = expanded,
            )
        )
    }
}
