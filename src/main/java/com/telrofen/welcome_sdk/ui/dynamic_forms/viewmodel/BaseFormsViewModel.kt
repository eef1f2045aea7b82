/*
 * Holds a single MutableStateFlow seeded with the initial UI state. Subclasses write it through
 * _state, and observers read the same flow read-only through state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseFormsViewModel<T>(uiState: T) : ViewModel() {

    private val mutableState = MutableStateFlow(uiState)
    protected val _state: MutableStateFlow<T>
        get() = mutableState

    private val readOnlyState: StateFlow<T> = mutableState
    val state: StateFlow<T>
        get() = readOnlyState
}
