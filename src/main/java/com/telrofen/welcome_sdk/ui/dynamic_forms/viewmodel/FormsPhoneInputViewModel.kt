/*
 * Backs a phone-number form field: each text change stores the answer, clears the error flag and
 * looks up a country entry from the number's region, and the button either emits a Next action or
 * shows the error. Parsing and validation go through libphonenumber, with countryCode as the
 * default region for numbers written without a leading plus. The companion turns encoded literals
 * into strings by calling two helper methods. It finds them by reflection and caches them in
 * LayoutInfo.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import timber.log.Timber

class FormsPhoneInputViewModel(
    uiState: FormsPhoneInputUiState,
    private val countryList: List<CountryIso2>,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val countryCode: String
) : BaseFormsViewModel<FormsPhoneInputUiState>(uiState) {

    /**
     * The answer supplied in uiState is overwritten at construction, so the field starts from the
     * decoded literal rather than the caller's value.
     */
    init {
        _state.value =
            _state.value.copy(
                answer = decode("", 31469).intern()
            )
    }

    /**
     * Returns the region for the number's calling code; for example "+44 …" gives 44 and then
     * "GB". A code shared by several regions yields libphonenumber's main region for it. Parse
     * failures are logged and give null.
     */
    private fun parseRegion(userText: String): String? {
        return try {
            val phoneNumber = phoneNumberUtil.parse(userText, countryCode)
            phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
        } catch (e: NumberParseException) {
            Timber.d(decode("", 17377).intern() + e)
            null
        }
    }

    /**
     * Reads the stored answer, not fresh input, so it checks whatever onTextChanged last saved;
     * any parse failure counts as invalid.
     */
    private fun isValidPhone(): Boolean {
        return try {
            val phoneNumber = phoneNumberUtil.parse(_state.value.answer, countryCode)
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: NumberParseException) {
            Timber.d(decode("", 17377).intern() + e)
            false
        }
    }

    fun onButtonClicked() {
        if (isValidPhone()) {
            _state.value =
                _state.value.copy(
                    actionEvent = ActionEvent.Next
                )
        } else {
            _state.value = _state.value.copy(showErrorMessage = true)
        }
    }

    /**
     * Null when parsing fails or no entry has that iso2; with duplicate iso2 entries the first in
     * countryList wins.
     */
    private fun findCountryCode(userText: String) =
        parseRegion(userText)?.let { region ->
            countryList.find { it.iso2 == region }?.countryIso()
        }

    fun onTextChanged(newText: String) {
        // An empty input is replaced by the encoded default answer
        val answer = if (newText.isEmpty()) decode("", 44797).intern() else newText
        // The flag is derived from newText itself, so an empty input fails to parse and clears the
        // flag even though answer gets the default literal.
        _state.value = _state.value.copy(
            answer = answer,
            flagEmoji = findCountryCode(newText),
            showErrorMessage = false
        )
    }

    companion object {
        /**
         * Combined by XOR with a second constant, and the result is applied to every mixed
         * character value.
         */
        private const val STRING_KEY = 8655165600106182094L
        private val NAME_BYTES = byteArrayOf()

        /**
         * Cache keys for the two helpers; each must differ from other keys stored in the shared
         * method cache.
         */
        private const val ADVANCE_METHOD_KEY = -1341534857
        private const val MIX_METHOD_KEY = -1413310844

        // Decodes an encoded string literal through the reflectively loaded cipher helpers
        private fun decode(encoded: String, seed: Int): String {
            // Two passes over the characters: the first mixes each char code with the shared state
            // and masks it, and the second narrows each long to a char. Both loops depend on
            // advance to move state.index forward.
            try {
                val chars = encoded.toCharArray()
                val state = DecoderState()
                state.seed = seed
                val values = LongArray(chars.size)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    val mix = cachedMethod(
                        MIX_METHOD_KEY, 58456.toChar(), 2310, 57, 0,
                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java
                    )
                    val mixed = mix.invoke(null, chars[index].code, state, state) as Long
                    values[index] = mixed xor (STRING_KEY xor 0x69eac8bf1b30c788L)
                    advance(state)
                }
                val decoded = CharArray(chars.size)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    decoded[index] = values[index].toInt().toChar()
                    advance(state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception in an InvocationTargetException, so
                // the cause is rethrown to surface the original error.
                throw e.cause ?: e
            }
        }

        // Moves the decoder state on to the next character
        private fun advance(state: DecoderState) {
            cachedMethod(ADVANCE_METHOD_KEY, 46424.toChar(), 2280, 30, 1, Any::class.java, Any::class.java)
                .invoke(null, state, state)
        }

        private fun cachedMethod(
            key: Int,
            classTag: Char,
            classOffset: Int,
            classLength: Int,
            nameStart: Byte,
            vararg parameterTypes: Class<*>
        ): Method {
            val methods = LayoutInfo.methodCache
            var method = methods.get(key)
            // The owner class is loaded and the method resolved only on the first miss for a key;
            // later calls reuse the cached Method.
            if (method == null) {
                val owner = LayoutInfo.loadClass(classTag, classOffset, classLength) as Class<*>
                // getMethod only finds public methods, so each helper must be public on its owner
                // class.
                method = owner.getMethod(methodName(0, nameStart, -1), *parameterTypes)
                methods.put(key, method)
            }
            return method as Method
        }

        // Builds a helper method name from the name byte table
        private fun methodName(lengthFactor: Byte, start: Byte, offset: Byte): String {
            var position = offset + 4
            var value = 105 - start
            val source = NAME_BYTES
            // Name length is lengthFactor * 3 + 1. The only call passes 0, giving one byte, so the
            // loop returns on its first pass without reading the byte table.
            val size = lengthFactor * 3 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of
                    // sign-extending it.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -source[position] + value
            }
        }
    }
}
