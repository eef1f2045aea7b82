package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

// Sample questions for the form screens' previews.
object PreviewData {
    fun getFormsYesNoViewModel() = FormsYesNoViewModel(FormsYesNoUiState(id = "1", questionText = "Question"))

    fun getFormsDateInputViewModel() = FormsDateInputViewModel(FormsDateInputUiState(id = "2", questionText = "Question"))
}
