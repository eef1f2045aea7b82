/*
 * Builds FormsPhoneInputViewModel for the Koin phone-input definition. create takes the UI state
 * from the call parameters and resolves the country list, phone number util and country code from
 * the scope. If no state was passed, it throws DefinitionParameterException with a message made at
 * runtime by decodeString, followed by the state class's full name and a closing quote.
 * decodeString finds its helper methods through reflection and caches each Method in
 * LayoutInfo.methodCache under a fixed int key, so later calls skip the lookup. It reads
 * characters from the byte or short table while tracking position and previous character in one
 * DecoderState.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import java.lang.reflect.Method

internal object PhoneInputFactory {

    // Key mixed into every decoded table value (0xdfa5b8f9b0ceb9bd)
    private const val XOR_KEY = -0x205a47064f314643L

    /**
     * Tables read by decodeString and decodeMethodName; encryptedShorts is read only on the paths
     * where encryptedBytes is null.
     */
    private val methodNameBytes: ByteArray? = byteArrayOf()
    private val encryptedBytes: ByteArray? = byteArrayOf()
    private val encryptedShorts: ShortArray? = null
    /**
     * These keys are passed to the reflective helpers as arguments and are also XOR-combined with
     * XOR_KEY to give offsets.
     */
    private const val indexKey = 2124442334
    private const val charKey = -1328629338
    private const val extraKey = 1315879696

    /**
     * The state is matched by type through getOrNull, so it may sit at any parameter position. The
     * check runs first, so a missing state fails before the scope is asked for the other
     * dependencies.
     */
    fun create(scope: Scope, parametersHolder: ParametersHolder): FormsPhoneInputViewModel {
        val uiState = parametersHolder.getOrNull<FormsPhoneInputUiState>()
            ?: run {
                // Every decodeString argument is computed from platform calls at runtime; the sign
                // of length picks the mask byte as 1, 0 or -1.
                val length = PointF.length(0.0f, 0.0f)
                val message = decodeString(
                    (ViewConfiguration.getTouchSlop() shr 8) + 831597725,
                    View.resolveSizeAndState(0, 0, 0).toShort(),
                    TextUtils.lastIndexOf("", '0') - 27,
                    23068065 - View.MeasureSpec.getSize(0),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toByte()
                )
                // intern() returns the pooled copy of the decoded text before the class name and
                // quote are appended.
                throw DefinitionParameterException(
                    message.intern() + FormsPhoneInputUiState::class.getFullName() + '\''
                )
            }
        // scope.androidContext() requires that an Android context was registered with Koin before
        // this definition is resolved.
        return FormsPhoneInputViewModel(
            uiState = uiState,
            countryList = CountryListProvider.getCountryList(scope.androidContext()),
            phoneNumberUtil = scope.get(),
            countryCode = scope.get()
        )
    }

    // Decodes an obfuscated string from the packed tables, resolving helper methods reflectively
    private fun decodeString(start: Int, shift: Short, lengthSeed: Int, methodArg: Int, mask: Byte): String {
        try {
            val state = DecoderState()
            val builder = StringBuilder()
            val cache = LayoutInfo.methodCache
            // A cache hit skips class resolution and getMethod; this key is also used below for
            // the index helper, and both lookups resolve a method taking two ints.
            var lengthMethod = cache[827391089]
            if (lengthMethod == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val type = LayoutInfo.resolveClass(
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13123).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 3428,
                    TextUtils.getOffsetBefore("", 0) + 46
                ) as Class<*>
                lengthMethod = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                cache[827391089] = lengthMethod
            }
            // The helper maps lengthSeed and charKey to the string length; a result of -1 means
            // the length must instead be read from a table at start.
            var length = (lengthMethod as Method).invoke(null, lengthSeed, charKey) as Int
            val fromTable = length == -1
            if (fromTable) {
                // Each byte passes through the single-int helper into a new array that only feeds
                // the null check, because the reads below index the encryptedBytes field directly.
                var table = encryptedBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        var byteMethod = cache[1227501767]
                        if (byteMethod == null) {
                            val letter = (TextUtils.lastIndexOf("", '0') + 44464).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            byteMethod = (LayoutInfo.resolveClass(
                                letter,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 284,
                                55 - Color.alpha(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1227501767] = byteMethod
                        }
                        decoded[index] = (byteMethod as Method).invoke(null, table[index].toInt()) as Byte
                    }
                    table = decoded
                }
                // With a byte table, the index helper turns start into a position and the stored
                // byte is XOR-decoded and shifted by decoded charKey; otherwise the short table is
                // read at start plus decoded indexKey.
                length = if (table != null) {
                    var indexMethod = cache[827391089]
                    if (indexMethod == null) {
                        val letter = (13124 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        indexMethod = (LayoutInfo.resolveClass(
                            letter,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 3428,
                            46 - Color.red(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[827391089] = indexMethod
                    }
                    val tableIndex = (indexMethod as Method).invoke(null, start, indexKey) as Int
                    val value = (encryptedBytes!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                    (value + (charKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    val value = (encryptedShorts!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort()
                    (value + (charKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so an empty string is returned.
            if (length > 0) {
                // The index starts at the far end of the run because the loop reads with
                // state.index-- toward start; a length taken from the table adds one more.
                state.index = start + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + (if (fromTable) 1 else 0)
                var appendMethod = cache[760354285]
                if (appendMethod == null) {
                    val type = LayoutInfo.resolveClass(
                        (4399 - AndroidCharacter.getMirror('0').code).toChar(),
                        880 - Color.argb(0, 0, 0, 0),
                        66 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    // The method name comes from decodeMethodName; once resolved, the Method is
                    // cached under 760354285.
                    appendMethod = type.getMethod(
                        decodeMethodName(0, 0, -1),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    cache[760354285] = appendMethod
                }
                val target = (appendMethod as Method).invoke(null, state, methodArg, extraKey, builder) as StringBuilder
                // The first character is whatever the helper left in state.current; storing it as
                // previous gives the base for the next character.
                target.append(state.current)
                state.previous = state.current
                // This XOR-decoded copy only decides between the byte and short tables; the loop
                // XOR-decodes each entry again from the field.
                var table = encryptedBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                state.counter = 1
                // Each further character is the previous one plus the entry after adding shift,
                // truncating to the entry's width and XOR with mask. The counter starts at 1
                // because one character already exists, so length 3 runs the loop twice.
                while (state.counter < length) {
                    state.current = if (useBytes) {
                        val value = (encryptedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (encryptedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception.
            throw e.cause ?: e
        }
    }

    // Builds the reflective method name from the name table
    private fun decodeMethodName(count: Int, offset: Byte, start: Int): String {
        // The result has count*4+1 bytes: for example, count 1 gives five bytes and reads four
        // source entries.
        val source = methodNameBytes
        val size = count * 4 + 1
        // Reads begin at start+5, because position is incremented before each read.
        var position = start + 4
        var value = 103 - offset * 4
        val result = ByteArray(size)
        val last = size - 1
        // With no source table, the starting value is first lowered by last.
        if (source == null) {
            value = -last + value
        }
        var index = 0
        while (true) {
            result[index] = value.toByte()
            position++
            if (index == last) {
                // The deprecated String(byte[], hibyte) constructor puts each byte in a char's low
                // eight bits with a zero high byte.
                @Suppress("DEPRECATION")
                return java.lang.String(result, 0).toString()
            }
            index++
            value = -source!![position] + value
        }
    }
}
