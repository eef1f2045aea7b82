/*
 * Accepts an inserted span only when every character in it is an uppercase letter. Returning ""
 * drops the whole insertion, and null keeps it as typed.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.Spanned

class CapitalLetterOnlyInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A deletion has an empty start..end range, so the loop is skipped and deletions are
        // always allowed.
        for (i in start until end) {
            val inputCharacter = source[i]
            if (!inputCharacter.isLetter()) {
                return ""
            }
            if (!inputCharacter.isUpperCase()) {
                return ""
            }
        }
        return null
    }
}
