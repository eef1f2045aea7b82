/*
 * Supplies the Compose content for DynamicFormsActivity: on invocation it resolves a
 * DynamicFormsViewModel through Koin, giving it the activity's DynamicForms and the activity as
 * parameters, stores it on the activity and renders DynamicFormsContainerScreen. If no
 * ViewModelStoreOwner is available it fails with an error whose message comes from decodeString.
 * decodeString, advance and buildName work as a chain: decodeString walks a character table,
 * passing each entry through two methods looked up by reflection and cached in
 * LayoutInfo.methodCache. advance steps the loop counter held in a RecordSession, and buildName
 * builds the reflected method names.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.RecordSession
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsContainerScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Keeps the activity so the ViewModel can be built from its state and then written back onto it.
 */
internal class DynamicFormsContent(private val activity: DynamicFormsActivity) {

    @OptIn(KoinInternalApi::class)
    @Composable
    operator fun invoke() {

        // Wrapped in a lambda so activity.dynamicForms is read when resolveViewModel asks for
        // parameters, not when this line runs.
        val parameters: () -> ParametersHolder = {
            val dynamicForms: DynamicForms = activity.dynamicForms
            parametersOf(dynamicForms, activity)
        }
        // Resolves against the current owner's ViewModelStore, with no qualifier and no key;
        // without an owner, error throws IllegalStateException.
        val viewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            resolveViewModel(
                DynamicFormsViewModel::class,
                storeOwner.viewModelStore,
                null,
                defaultExtras(storeOwner),
                null,
                currentKoinScope(),
                parameters
            )
        } ?: error(decodeString(138, 64, 45759.toChar()).intern())

        // Assigned before composing the screen, and the screen reads activity.viewModel, so the
        // activity and the screen share one instance.
        activity.viewModel = viewModel
        DynamicFormsContainerScreen(activity.viewModel, activity)
    }

    companion object {

        // Encoded character table and key consumed by decodeString
        private val encodedChars = charArrayOf()

        /**
         * Passed unchanged into the second transform for every character.
         */
        private const val DECODE_KEY = 2207535124198578094L

        // Byte deltas used by buildName to produce reflective method names
        private var nameBytes: ByteArray? = byteArrayOf()

        // Decodes a string from encodedChars using reflectively resolved transform methods
        private fun decodeString(offset: Int, length: Int, key: Char): String {
            // The loop counter lives in session.index and only advance moves it; it is reset to 0
            // before each of the two passes.
            val session = RecordSession()
            val values = LongArray(length)
            session.index = 0
            while (session.index < length) {
                val index = session.index
                val encoded = encodedChars[offset + index]
                val transformed: Long
                try {
                    val methodCache = LayoutInfo.methodCache
                    // Each method is cached under a fixed integer id, so the reflective lookup
                    // runs only while that entry is still null.
                    var method = methodCache[-764543712]
                    if (method == null) {
                        val owner = LayoutInfo.resolveClass(0.toChar(), 2089, 30) as Class<*>
                        method = owner.getMethod(buildName(0, 3, 0), Int::class.javaPrimitiveType)
                        methodCache[-764543712] = method
                    }
                    // Invoked as a static method (null receiver) with the character's code.
                    transformed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the invoked method's own exception
                    // instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                val decoded: Long
                try {
                    val methodCache = LayoutInfo.methodCache
                    var method = methodCache[1338015595]
                    if (method == null) {
                        val owner = LayoutInfo.resolveClass(41959.toChar(), 2251, 29) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(
                            buildName(0, 2, 0),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[1338015595] = method
                    }
                    // Mixes the transformed value with the position, DECODE_KEY and the key
                    // character's code.
                    decoded = (method as Method).invoke(null, transformed, index.toLong(), DECODE_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                advance(session)
            }
            // The second pass narrows each long to Int and then to Char.
            val chars = CharArray(length)
            session.index = 0
            while (session.index < length) {
                val index = session.index
                chars[index] = values[index].toInt().toChar()
                advance(session)
            }
            return String(chars)
        }

        // Moves the session's index forward through a reflectively resolved method
        private fun advance(session: RecordSession) {
            try {
                val methodCache = LayoutInfo.methodCache
                var method = methodCache[-1823624623]
                if (method == null) {
                    val owner = LayoutInfo.resolveClass(0.toChar(), 2172, 79) as Class<*>
                    method = owner.getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-1823624623] = method
                }
                (method as Method).invoke(null, session, session)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The output length is last * 3 + 1, so last = 0 gives one byte. For example, buildName(0,
         * 3, 0) starts at value 100, writes it, reaches length 1 and returns at once, without
         * reading nameBytes.
         */
        private fun buildName(first: Int, second: Int, last: Byte): String {
            var value = second + 97
            val length = last * 3 + 1
            var position = 4 - first * 2
            val source = nameBytes
            val out = ByteArray(length)
            var index = 0
            if (source == null) {
                // With no delta table, the starting value becomes position + length and position
                // moves one step forward.
                value = position + length
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (++index == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                // Every byte after the first is a running sum of nameBytes deltas, starting at
                // position.
                value += source!![position]
                position++
            }
        }
    }
}
