package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.telrofen.welcome_sdk.R

// One field of a form: it is valid once something is typed, and shows the required error until then.
class IncodeFormItem(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    fun isValidString() = text.isNotBlank()

    fun showErrorMessage() {
        error = context.getString(R.string.onboard_sdk_form_field_required)
    }

    fun removeError() {
        error = null
    }
}
