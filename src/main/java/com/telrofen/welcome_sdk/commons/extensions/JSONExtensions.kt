/*
 * Helpers for building and reading org.json values: one serializes a JSONObject into an OkHttp
 * request body, others fetch arrays by name with an empty fallback or map array elements into
 * lists. The body's media type text comes from decryptString. decryptString walks its input with a
 * position held in a PermissionOpenSettingsScreenKt instance and calls methods found by reflection
 * through LayoutInfo, caching each in LayoutInfo.methodCache under a fixed integer key.
 * decodeString builds those method names from decodeTable.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt
import java.lang.reflect.Method
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * KEY_LONG, KEY_INT and KEY_CHAR are each xored with XOR_MASK in decryptString's last step, and
 * the results are xored into every output character.
 */
private const val KEY_LONG = -3092611259333762310L

private const val KEY_INT = -351689990

private const val KEY_CHAR = '\ua053'

private val XOR_MASK = 0xd514d671eb09a2faUL.toLong()

/**
 * decodeString adds these entries one by one to build each byte after the first.
 */
private val decodeTable: ByteArray? = byteArrayOf()

/**
 * The JSON text from toString is the body, and the media type text is made by decryptString;
 * intern returns the canonical instance of that string.
 */
fun JSONObject.jsonRequestBody(): RequestBody {
    val mediaType = decryptString(
        "",
        (View.MeasureSpec.getSize(0) + 20911).toChar(),
        "",
        "\u0000\u0000\u0000\u0000",
        KeyEvent.getDeadChar(0, 0)
    ).intern()
    return toString().toRequestBody(mediaType.toMediaType())
}

/**
 * The fallback array is not put into this object, so elements added to it are not seen in the
 * object.
 */
fun JSONObject.getOrCreateArray(name: String): JSONArray {
    val array = optJSONArray(name)
    if (array != null) {
        return array
    } else
        return JSONArray()
}

// Decodes an obfuscated string; the per-character steps are resolved reflectively and cached.
private fun decryptString(
    data: String,
    seed: Char,
    keyA: String,
    keyB: String,
    shift: Int
): String {
    val dataChars = data.toCharArray()
    val state = PermissionOpenSettingsScreenKt()
    val keyAChars = keyA.toCharArray().copyOf()
    val keyBChars = keyB.toCharArray().copyOf()

    // Only the first character of keyA is mixed with seed and only the third of keyB is shifted,
    // so keyA needs at least one character and keyB at least three.
    keyAChars[0] = (keyAChars[0].code xor seed.code).toChar()
    keyBChars[2] = keyBChars[2] + shift

    val result = CharArray(dataChars.size)

    // The reflective calls take state as an argument and read and change the loop position through
    // it, so the position must start at zero.
    state.position = 0

    while (state.position < dataChars.size) {
        try {
            val cache = LayoutInfo.methodCache

            // Each method is looked up only when the cache has no entry for its key, so later
            // characters and later calls skip the class load.
            var firstIndexMethod = cache[2098027967]
            if (firstIndexMethod == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val holder = LayoutInfo.loadClass(
                    (20883 - Color.green(0)).toChar(),
                    currentThreadTimeMillis.compareTo(-1L) + 1459,
                    Process.getGidForName("") + 35
                ) as Class<*>
                firstIndexMethod = holder.getMethod(decodeString(0, 0x35, 0), Any::class.java)
                cache[2098027967] = firstIndexMethod
            }
            // firstIndex indexes keyBChars and secondIndex indexes both key arrays, so both must
            // fall within those arrays.
            val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int

            var secondIndexMethod = cache[445522824]
            if (secondIndexMethod == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val holder = LayoutInfo.loadClass(
                    (ExpandableListView.getPackedPositionGroup(0L) + 52231).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1427,
                    elapsedCpuTime.compareTo(0L) + 32
                ) as Class<*>
                secondIndexMethod = holder.getMethod(decodeString(0, 0x36, 0), Any::class.java)
                cache[445522824] = secondIndexMethod
            }
            val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int

            // keyA is read cyclically every four positions; for example, position 5 reads
            // keyAChars[1].
            val product = keyAChars[state.position % 4].code * 32718
            val keyChar = keyBChars[firstIndex]

            var stepMethod = cache[353839383]
            if (stepMethod == null) {
                val holder = LayoutInfo.loadClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                    96 - View.MeasureSpec.getMode(0),
                    56 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                stepMethod = holder.getMethod(
                    "",
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                cache[353839383] = stepMethod
            }
            (stepMethod as Method).invoke(null, state, product, keyChar.code)

            val secondProduct = keyAChars[secondIndex].code * 32718
            val secondKeyChar = keyBChars[firstIndex]

            var mixMethod = cache[-1751775216]
            if (mixMethod == null) {
                val holder = LayoutInfo.loadClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    3238 - ImageFormat.getBitsPerPixel(0),
                    ExpandableListView.getPackedPositionChild(0L) + 31
                ) as Class<*>
                mixMethod = holder.getMethod(
                    decodeString(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                cache[-1751775216] = mixMethod
            }
            val mixed = (mixMethod as Method).invoke(null, secondProduct, secondKeyChar.code) as Char

            // The mixed character replaces keyB at secondIndex, and state.currentChar replaces
            // keyA there, so later characters depend on earlier ones.
            keyBChars[secondIndex] = mixed
            val currentChar = state.currentChar
            keyAChars[secondIndex] = currentChar

            val position = state.position
            // The output character is state.currentChar xor the input character, xor the three key
            // constants each combined with XOR_MASK; the Int and Char conversions keep only their
            // low 32 and 16 bits, and the final toChar keeps the low 16.
            result[position] = ((currentChar.code xor dataChars[position].code).toLong()
                    xor (KEY_LONG xor XOR_MASK)
                    xor (KEY_INT.toLong() xor XOR_MASK).toInt().toLong()
                    xor (KEY_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.position = position + 1
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to let callers see the underlying exception.
            throw e.cause ?: e
        }
    }

    return String(result)
}

/**
 * The result length is 1 - 4 * third. The first byte is second + 66, or tableIndex + length when
 * decodeTable is null. Each later byte adds the next decodeTable entry, starting at index 4 - 2 *
 * first. With third = 0 only one byte is made and the table is never read.
 */
private fun decodeString(first: Byte, second: Short, third: Int): String {
    var tableIndex = 3 - first * 2
    val table = decodeTable
    var value = second + 66
    val length = 1 - third * 4
    val bytes = ByteArray(length)
    var position = 0
    if (table == null) {
        value = tableIndex + length
    }
    while (true) {
        tableIndex++
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == length) {
            // Each byte is masked to 0..255 and used as a char code.
            return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        position = next
        value += table!![tableIndex]
    }
}

/**
 * JSONObject.NULL entries are skipped, so the list can be shorter than the array; the cast to T is
 * unchecked, so a wrong T fails only where the element is used.
 */
fun <T, R> JSONArray.mapJsonArray(function: (T) -> R): List<R> {
    val targetList = ArrayList<R>()
    for (i in 0 until length()) {
        val element = get(i)
        if (element != JSONObject.NULL) {
            @Suppress("UNCHECKED_CAST")
            targetList.add(function(element as T))
        }
    }
    return targetList
}

/**
 * Gives an empty array when name is missing or not an array.
 */
fun JSONObject.optJsonArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * getJSONObject throws JSONException for any element that is not an object, including null
 * entries, which mapJsonArray would skip.
 */
fun <R> JSONArray.mapJsonObjects(function: (JSONObject) -> R): List<R> = (0 until length()).map { function(getJSONObject(it)) }

/**
 * Throws JSONException when name is missing or not an array.
 */
fun JSONObject.getJsonArray(name: String): JSONArray = getJSONArray(name)

fun <R> JSONArray.mapObjects(function: (JSONObject) -> R): List<R> = mapJsonObjects(function)
