package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

// The older screens' fragment: shows and hides the soft keyboard for its input.
abstract class BaseFragment : Fragment() {

    fun showKeyboard(view: View) {
        inputMethodManager()?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val view = activity?.currentFocus ?: view ?: return
        inputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
}
