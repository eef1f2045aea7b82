/*
 * Builds the system intent that asks the user to allow screen capture, and reports whether a
 * recording grant is stored in IncodeWelcome. createScreenCaptureIntent gets the system service
 * name at run time from decodeString. decodeString works through a PermissionOpenSettingsScreenKt
 * state object, whose index walks the input, and three helper methods. Those helpers are found by
 * reflection, named through decodeName and cached in LayoutInfo.methodCache, so each is looked up
 * only once per process.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic
import kotlin.math.sign

object ScreenRecordingUtils {

    // Table used to decode the names of reflectively looked up methods
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameSeed = 191

    // Keys mixed into every decoded character
    private val longKey = -14258087452371747L
    private val intKey = -351689990
    private val charKey = '\ua2fa'

    /**
     * Each of the three keys is XORed with this mask where it is used, in the output step of
     * decodeString.
     */
    private const val KEY_MASK = -0x2aeb298e14f65d06L

    // Decodes an obfuscated string and stores it in out[0]
    private fun decodeString(data: String, mask: Char, key: String, state: String, shift: Int, out: Array<Any?>) {
        // key needs at least four chars and state at least three, since keyChars[index % 4] and
        // stateChars[2] are read; keyChars and stateChars are working copies that the loop
        // rewrites.
        val stateSource = state.toCharArray()
        val keySource = key.toCharArray()
        val dataChars = data.toCharArray()
        val cipherState = PermissionOpenSettingsScreenKt()
        val keyChars = CharArray(keySource.size)
        val stateChars = CharArray(stateSource.size)
        System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
        System.arraycopy(stateSource, 0, stateChars, 0, stateSource.size)
        keyChars[0] = (keyChars[0].code xor mask.code).toChar()
        stateChars[2] = stateChars[2] + shift
        val result = CharArray(dataChars.size)
        // cipherState is passed to every helper call, so the helpers see the current position,
        // which the loop advances by exactly one per character.
        cipherState.index = 0
        while (cipherState.index < dataChars.size) {
            val cache = LayoutInfo.methodCache
            val firstIndex: Int
            val secondIndex: Int
            try {
                // On a cache miss the owner class comes from LayoutInfo.resolveClass and the
                // method name from decodeName; the Method is then stored under a fixed key so
                // later characters and later calls skip reflection.
                var readFirst = cache[2098027967]
                if (readFirst == null) {
                    val owner = LayoutInfo.resolveClass(
                        (20883 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        1459 - android.os.Process.getGidForName(""),
                        TextUtils.lastIndexOf("", '0', 0) + 35
                    ) as Class<*>
                    val low = (nameSeed and 1).toByte()
                    val high = (low - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(low.toShort(), high.toShort(), high, name)
                    readFirst = owner.getMethod(name[0] as String, Any::class.java)
                    cache[2098027967] = readFirst
                }
                // firstIndex selects the stateChars slot read in this iteration; secondIndex
                // selects the stateChars and keyChars slots written at its end.
                firstIndex = (readFirst as Method).invoke(null, cipherState) as Int

                var readSecond = cache[445522824]
                if (readSecond == null) {
                    val owner = LayoutInfo.resolveClass(
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52231).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 1427,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 33
                    ) as Class<*>
                    val low = 0.toByte()
                    val high = low
                    val name = arrayOfNulls<Any>(1)
                    decodeName(low.toShort(), high.toShort(), high, name)
                    readSecond = owner.getMethod(name[0] as String, Any::class.java)
                    cache[445522824] = readSecond
                }
                secondIndex = (readSecond as Method).invoke(null, cipherState) as Int
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the helper's own exception rather than the
                // reflection wrapper around it.
                throw e.cause ?: e
            }

            // Key chars repeat every four positions and are multiplied before being passed to
            // advance together with the selected state char.
            val scrambledKey = keyChars[cipherState.index % 4].code * 32718
            val stateChar = stateChars[firstIndex]
            try {
                var advance = cache[353839383]
                if (advance == null) {
                    val owner = LayoutInfo.resolveClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 96,
                        56 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>
                    advance = owner.getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[353839383] = advance
                }
                (advance as Method).invoke(null, cipherState, scrambledKey, stateChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val scrambledSecond = keyChars[secondIndex].code * 32718
            val stateCharAgain = stateChars[firstIndex]
            val nextChar: Char
            try {
                var combine = cache[-1751775216]
                if (combine == null) {
                    val owner = LayoutInfo.resolveClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        3239 - (ViewConfiguration.getScrollBarSize() shr 8),
                        30 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    val low = (nameSeed and 0x76).toByte()
                    val high = 0.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(low.toShort(), high.toShort(), high, name)
                    combine = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1751775216] = combine
                }
                // The char returned here replaces stateChars[secondIndex], so later characters
                // depend on this one and output must be produced strictly in order.
                nextChar = (combine as Method).invoke(null, scrambledSecond, stateCharAgain.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            stateChars[secondIndex] = nextChar
            // keyChars takes cipherState.current, which the helper calls above can change, so the
            // key used for this character is the updated one.
            keyChars[secondIndex] = cipherState.current
            val keyChar = keyChars[secondIndex]
            val position = cipherState.index
            // The output char is the updated key char XOR the input char XOR the three unmasked
            // keys, and toInt().toChar() keeps the low 16 bits of the long.
            result[position] = ((keyChar.code xor dataChars[position].code).toLong()
                    xor (longKey xor KEY_MASK)
                    xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                    xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            cipherState.index = position + 1
        }
        // The string is returned through out[0], which the caller reads and casts to String.
        out[0] = String(result)
    }

    // Builds a method name from the name table and stores it in out[0]
    private fun decodeName(base: Short, start: Short, count: Byte, out: Array<Any?>) {
        // Produces 1 - count * 3 bytes, so count 0 gives one byte and count -1 gives four; the
        // first byte is 120 - base, and table reading starts at 4 - start * 2.
        var index = 4 - start * 2
        var value = 120 - base
        val table = nameTable
        val size = 1 - count * 3
        val bytes = ByteArray(size)
        var written = 0
        if (table == null) {
            value += index
            index++
        }
        while (true) {
            bytes[written++] = value.toByte()
            if (written == size) {
                // Masking with 0xff keeps high bytes positive, so byte -1 becomes char 255 rather
                // than a negative code.
                out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            // Each byte is the previous value plus the next table entry, wrapped to 8 bits when
            // stored.
            value += table!![index]
            index++
        }
    }

    @JvmStatic
    fun createScreenCaptureIntent(context: Context): Intent? {
        // mask and shift come from runtime values and go to decodeString, which writes the service
        // name into serviceName[0].
        val uptimeMillis = SystemClock.uptimeMillis()
        val mask = (63341 - uptimeMillis.sign).toChar()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val shift = -1 - packedPosition.sign
        val serviceName = arrayOfNulls<Any>(1)
        decodeString("", mask, "", "", shift, serviceName)
        // If getSystemService returns no manager, the method returns null instead of an intent.
        return (context.getSystemService(
            (serviceName[0] as String).intern()) as MediaProjectionManager?
        )?.let { projectionManager ->
            when {
                // From Android 14 the intent carries a config limited to the default display;
                // earlier versions use the overload without arguments.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                   projectionManager.createScreenCaptureIntent(
                    MediaProjectionConfig.createConfigForDefaultDisplay())
                else -> projectionManager.createScreenCaptureIntent()
            }
        }
    }

    @JvmStatic
    fun hasRecordingPermission() =
            IncodeWelcome.recordingPermissionData?.run {
                // A missing recordingPermissionData counts as not granted; otherwise only a
                // RESULT_OK result code counts as granted.
                resultCode == Activity.RESULT_OK
            } ?: false
}
