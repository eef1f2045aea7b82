/*
 * Takes OTP input while staying invisible: configure hides the cursor, makes the text transparent
 * and removes the background. onSelectionChanged then keeps the caret pinned after the last
 * character.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * Invisible edit text that receives the OTP input and keeps the selection at the end of the text
 */

class OTPChildEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        configure(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        configure(context)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text
        if (text != null) {
            // Any other selection is replaced by a caret at the end. The setSelection call comes
            // back into this method, which then passes the check and reaches super.
            if (selStart != text.length || selEnd != text.length) {
                setSelection(text.length, text.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    private fun configure(context: Context) {
        setCursorVisible(false)
        setTextColor(context.resources.getColor(android.R.color.transparent))
        background = null
        // The input type is set to the cap-characters flag alone, with no base input class.
        inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

}
