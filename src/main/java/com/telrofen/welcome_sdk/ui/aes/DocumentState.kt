/*
 * Holds one Document together with a signed flag and gives the pair value semantics through custom
 * equals, hashCode and toString. The companion object keeps shared static state: a key character
 * array, an encoded byte table, and several modulo-128 counters that the decoders and the
 * overridden methods keep advancing. decodeString turns a window of the key characters into a
 * string through masking, rotation, reversal and shifting steps. Several of those steps resolve
 * static methods by reflection, and buildLiteral rebuilds some of their method names from the byte
 * table. toString is the only caller of decodeString, and it assembles its output from three
 * decoded fragments.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.data.remote.beans.Document
import java.lang.reflect.Method

/**
 * Equality and hashing use both the document and the flag, so two states for the same document
 * differ when only signed differs.
 */
@StabilityInferred(parameters = 0)
data class DocumentState(val document: Document, val signed: Boolean = false) {
    companion object {
        /**
         * A counter shared by every instance, which equals, hashCode and toString read and rewrite
         * modulo 128 alongside stateCounter.
         */
        private var stateIndex: Int = 1

        // Decodes an encoded string literal into out[0].
        private fun decodeString(
            spec: IntArray,
            reverse: Boolean,
            mask: String?,
            out: Array<Any?>,
        ) {
            // When a mask is given, it is turned into ISO-8859-1 bytes, one byte per char, so each
            // mask byte can line up with one output character. The parity of the advanced counter
            // decides which path runs.
            var maskData: Any? = mask
            if (mask != null) {
                val step = rotationStep + 79
                rotationIndex = step % 128
                if (step % 2 != 0) {
                    mask.toByteArray(charset = Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                maskData = mask.toByteArray(charset = Charsets.ISO_8859_1)
                rotationStep = (rotationIndex + 87) % 128
            }
            // Null here means no mask was given, and the masking stage below is then skipped
            // entirely.
            val maskBytes = maskData as ByteArray?
            val view = PreviewView()
            // The spec array is read positionally: the start offset into the key characters, the
            // output length, a per-character shift amount, and a rotation distance.
            val offset = spec[0]
            val count = spec[1]
            val mode = spec[2]
            val rotate = spec[3]
            // Before any use, every key character is mapped one by one through a reflectively
            // resolved static method, giving a fresh array, so keyChars itself is never changed.
            var chars: CharArray? = keyChars
            if (chars != null) {
                val length = chars.size
                val unpacked = CharArray(length)
                for (index in 0 until length) {
                    val c: Char = chars[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = LayoutInfo.isDuplicateParentStateEnabled
                        // Each resolved Method is looked up under a fixed integer key before
                        // anything is resolved. After the first resolution it is stored under that
                        // key, so later calls skip the reflection.
                        var method = cache.get(-1648292243)
                        if (method == null) {
                            method = (LayoutInfo.CipherOutputStream(
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 3931).toChar(),
                                152 - ExpandableListView.getPackedPositionType(0L),
                                55 - TextUtils.indexOf("", '0', 0, 0),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(-1648292243, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This rethrows the cause when there is one, which usually unwraps the
                        // InvocationTargetException from Method.invoke, so callers see the invoked
                        // method's own exception.
                        throw e.cause ?: e
                    }
                    unpacked[index] = charValue
                }
                chars = unpacked
            }
            // Only count characters starting at offset are taken, so offset plus count must not
            // exceed the key length.
            var buffer = CharArray(count)
            System.arraycopy(chars, offset, buffer, 0, count)
            // The loop index lives in view.cancel rather than in a local variable. The body
            // changes that index only through the reflective call that receives view, so the loop
            // ends once that call has moved view.cancel to count.
            if (maskBytes != null) {
                val masked = CharArray(count)
                view.cancel = 0
                // Each output character depends on the one produced just before it, and the first
                // character starts from code zero.
                var previous = '\u0000'
                while (true) {
                    val index = view.cancel
                    if (index >= count) {
                        buffer = masked
                        break
                    }
                    val step = rotationIndex + 77
                    rotationStep = step % 128
                    // On the even-step path, a non-zero mask byte selects the first two-argument
                    // method and a zero byte selects the second. The odd-step path compares
                    // against 1 instead.
                    if (if (step % 2 != 0) maskBytes[index].toInt() != 1 else maskBytes[index].toInt() != 0) {
                        val current: Char = buffer[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = LayoutInfo.isDuplicateParentStateEnabled
                            var method = cache.get(1644169121)
                            if (method == null) {
                                val type = LayoutInfo.CipherOutputStream(
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    TextUtils.indexOf("", "") + 208,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 38,
                                ) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(1644169121, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    } else {
                        val current: Char = buffer[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = LayoutInfo.isDuplicateParentStateEnabled
                            var method = cache.get(802804090)
                            if (method == null) {
                                val type = LayoutInfo.CipherOutputStream(
                                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 51218).toChar(),
                                    2925 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    29 - ExpandableListView.getPackedPositionChild(0L),
                                ) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                // The method name is not a literal here: buildLiteral builds it
                                // from the byte table with seed 1.
                                buildLiteral(zero.toShort(), zero, (zero + 1).toByte().toInt(), nameOut)
                                val name = nameOut[0] as String
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(802804090, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    }
                    // The character just produced becomes the chaining input for the next
                    // position.
                    previous = masked[view.cancel]
                    try {
                        val args = arrayOf<Any?>(view, view)
                        val cache = LayoutInfo.isDuplicateParentStateEnabled
                        var method = cache.get(1436091114)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val typeKey = (43922 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                            val typeOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 2822
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = LayoutInfo.CipherOutputStream(
                                typeKey,
                                typeOffset,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 29,
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            // Same scheme as above, but with seed 0, so it yields a different name
                            // from the one built earlier.
                            buildLiteral(zero.toShort(), zero, zero.toInt(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache.put(1436091114, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This is a left rotation by rotate places. For example, with count 5 and rotate 2,
            // "abcde" becomes "cdeab": the first two characters go to positions 3 and 4, and the
            // remaining three move to the front.
            if (rotate > 0) {
                val step = rotationStep + 57
                rotationIndex = step % 128
                val copy = CharArray(count)
                System.arraycopy(buffer, 0, copy, 0, count)
                val shift = count - rotate
                System.arraycopy(copy, 0, buffer, shift, rotate)
                System.arraycopy(copy, rotate, buffer, 0, shift)
            }
            // On the even-step path, position i takes buffer[count - i - 1]. For example, "abc"
            // becomes "cba".
            if (reverse) {
                val reversed = CharArray(count)
                var next = 0
                while (true) {
                    view.cancel = next
                    val index = view.cancel
                    if (index >= count) {
                        break
                    }
                    val step = rotationStep + 73
                    rotationIndex = step % 128
                    if (step % 2 != 0) {
                        reversed[index] = buffer[count % index * 0]
                        next = index * 1
                        continue
                    }
                    reversed[index] = buffer[count - index - 1]
                    next = index + 1
                }
                buffer = reversed
            }
            // On the even-step path, spec[2] is subtracted from each character code. For example,
            // with a shift of 3, code 100 becomes 97.
            if (mode > 0) {
                var next = 0
                while (true) {
                    view.cancel = next
                    val index = view.cancel
                    if (index >= count) {
                        break
                    }
                    val step = rotationStep + 75
                    rotationIndex = step % 128
                    if (step % 2 != 0) {
                        buffer[index] = (buffer[index].code shl spec[2]).toChar()
                        next = index * 1
                        continue
                    }
                    buffer[index] = (buffer[index].code - spec[2]).toChar()
                    next = index + 1
                }
            }
            // The result is passed back through the one-element out array, not through a return
            // value.
            out[0] = String(buffer)
        }

        /**
         * The delta table read by buildLiteral. Each entry adds to the running byte value.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)

        /**
         * This counter and rotationIndex are advanced modulo 128 throughout decodeString, and
         * their parity chooses between its code paths.
         */
        private var rotationStep: Int = 1

        private var rotationIndex: Int = 0

        private var stateCounter: Int = 0

        /**
         * The source characters for decodeString. They are only read, and a mapped copy is made on
         * each call.
         */
        private var keyChars: CharArray? = CharArray(0)

        private var xorMask: Int = 255

        // Rebuilds a string from the encoded byte table.
        private fun buildLiteral(
            lengthKey: Short,
            offsetKey: Byte,
            seed: Int,
            out: Array<Any?>,
        ) {
            // The table is read only when the requested length is above one.
            val table = encodedBytes
            // The string length comes from lengthKey as 1 - 4*lengthKey. A lengthKey of 0 gives a
            // single byte, and then the loop exits before it touches the table.
            val length = 1 - lengthKey * 4
            var value = 71 + seed * 51
            // The starting position in the table is 4 + 3*offsetKey, so offsetKey 0 starts reading
            // at index 4.
            var position = 4 + offsetKey * 3
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                position += 1
                value += length
            }
            // The first byte is the seed-derived value itself. Each later byte adds the next table
            // entry to the previous value, truncated to a byte.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    break
                }
                val delta = table!![position]
                position += 1
                value += delta
                index = next
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals length.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }

    /**
     * The checks run in order: identity, then type, then document, then the signed flag, so a
     * non-DocumentState argument such as null returns false. The counter updates along the way do
     * not affect the result on the paths that return.
     */
    override fun equals(other: Any?): Boolean {
        val counter = stateIndex
        stateCounter = (counter + 125) % 128
        if (this === other) {
            stateCounter = (counter + 103) % 128
            return true
        }
        if (other !is DocumentState) {
            return false
        }
        if (document != other.document) {
            val step = stateIndex + 119
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        if (signed == other.signed) {
            return true
        }
        stateIndex = (stateCounter + 35) % 128
        return false
    }

    /**
     * The result is document.hashCode() * 31 plus 1 when signed, otherwise plus 0. For example, a
     * document hash of 10 with signed true gives 311. This stays consistent with equals because
     * both use the same two fields.
     */
    override fun hashCode(): Int {
        stateCounter = (stateIndex + 89) % 128
        val result = document.hashCode() * 31
        var i2 = if (signed) 1 else 0
        if (i2 != 0) {
            stateIndex = (stateCounter + 105) % 128
            stateCounter = (stateIndex + 121) % 128
            i2 = 1
        }
        return result + i2
    }

    /**
     * The text is built as three decoded fragments, with the document and the signed value placed
     * between them. Each fragment is interned before it is appended.
     */
    override fun toString(): String {
        val document = this.document
        val signed = this.signed
        val sb = StringBuilder(54)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, "", prefix)
        sb.append((prefix[0] as String).intern()).append(document)
        val separator = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, "", separator)
        sb.append((separator[0] as String).intern()).append(signed)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, "", suffix)
        val result =
            sb.append((suffix[0] as String).intern()).toString()
        stateIndex = (stateCounter + 29) % 128
        return result
    }
}
