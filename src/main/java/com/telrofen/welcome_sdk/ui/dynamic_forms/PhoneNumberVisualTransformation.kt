/*
 * Formats typed phone digits for display in a Compose text field with libphonenumber's as-you-type
 * formatter. On each filter call, buildTransformation clears the one shared formatter and replays
 * every digit through it. It then derives two offset tables that filter's OffsetMapping reads to
 * move the cursor between typed and formatted text. The formatter is mutable state that each build
 * resets.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.telephony.PhoneNumberUtils
import android.text.Selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberVisualTransformation(
    countryCode: String = "",
    phoneNumberUtil: PhoneNumberUtil,
) : VisualTransformation {

    /**
     * Created once per instance for the given region code and reused by every filter call.
     */
    private val formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)

    private fun formatDigit(digit: Char, isLast: Boolean): String {
        return if (!isLast) {
            formatter.inputDigit(digit)
        } else {
            // Marks this digit so the formatter tracks where it lands in the formatted output.
            formatter.inputDigitAndRememberPosition(digit)
        }
    }

    private fun buildTransformation(text: CharSequence, cursor: Int): Transformation {
        formatter.clear()

        var result: String? = null
        var last = Char.MIN_VALUE
        // Index of the character just before the cursor: a cursor of 3 marks the character at
        // index 2.
        val reformatCursor = (cursor - 1)
        var rememberPosition = false

        // Each digit is fed to the formatter once the next digit is found, so the
        // formatter can be told whether the cursor sits at that digit
        text.forEachIndexed { index, char ->
            if (PhoneNumberUtils.isNonSeparator(char)) {
                // Char.MIN_VALUE means no digit is held yet, so nothing is fed before the first
                // digit.
                if (last != Char.MIN_VALUE) {
                    result = formatDigit(last, rememberPosition)
                    rememberPosition = false
                }
                last = char
            }

            // Find if cursor position correspond this digit
            if (index == reformatCursor) {
                rememberPosition = true
            }
        }

        // Flushes the digit still held after the loop; with no digits, result stays null and
        // filter shows an empty string.
        if (last != Char.MIN_VALUE) {
            result = formatDigit(last, rememberPosition)
        }

        // Indices of original digits
        val pickIndexes = mutableListOf<Int>()
        val indexMapping = mutableListOf<Int>()
        var nonSeparatorSymbolsCount = 0

        // For result "12 3", indexMapping becomes [0,1,2,2] and pickIndexes [0,1,3]; the steps
        // below then append 4 and 3 respectively.
        result?.forEachIndexed { index, char ->
            indexMapping.add(index - nonSeparatorSymbolsCount)
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                nonSeparatorSymbolsCount++
            } else {
                pickIndexes.add(index)
            }
        }

        // Let the cursor also be placed after the last character
        val lastPosition = pickIndexes.maxOrNull()?.plus(1) ?: 0
        // Because of this append and the one below, neither table is ever empty, so coerceIn in
        // filter always has a valid range.
        pickIndexes.add(lastPosition)
        val lastIndex = (result?.length ?: 0) - nonSeparatorSymbolsCount
        indexMapping.add(lastIndex)

        return Transformation(
            formatted = result,
            originalToTransformed = pickIndexes,
            transformedToOriginal = indexMapping,
        )
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val transformation = buildTransformation(text, Selection.getSelectionEnd(text))

        return TransformedText(
            AnnotatedString(transformation.formatted ?: ""),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    // Offsets past either end are clamped to the first or last table entry.
                    val index = offset.coerceIn(transformation.originalToTransformed.indices)
                    return transformation.originalToTransformed[index]
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return transformation.transformedToOriginal[offset.coerceIn(
                        transformation.transformedToOriginal.indices,
                    )]
                }
            },
        )
    }

    /**
     * Each list is indexed by an offset on one side and holds the matching offset on the other.
     */
    private data class Transformation(
        val formatted: String?,
        // must be sorted
        val originalToTransformed: List<Int>,
        // must be sorted
        val transformedToOriginal: List<Int>,
    )
}
