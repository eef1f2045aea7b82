package com.meltatec.android.commonsdk.core.masking

/**
 * Masks element values: with masking on, every element except those listed as unmasked; with it off,
 * only the elements listed as masked. Upper-case letters become A, lower-case a, digits 1.
 */
class TextMaskingService {
    var isMaskingEnabled = false
    var maskedElements: List<String> = emptyList()
    var unmaskedElements: List<String> = emptyList()

    fun maskInputs(elementID: String, value: String): String {
        val mask = if (isMaskingEnabled) elementID !in unmaskedElements else elementID in maskedElements
        if (!mask) return value
        return value.map {
            when {
                it.isUpperCase() -> 'A'
                it.isLowerCase() -> 'a'
                it.isDigit() -> '1'
                else -> it
            }
        }.joinToString("")
    }
}
