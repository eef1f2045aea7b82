package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.media.AudioTrack
import android.media.MediaCodecList
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.LayoutInfo

import java.lang.reflect.Method

private var nameTable: ByteArray? = byteArrayOf()
private var nameSeed = 169
private var decryptCounterA = 0
private var decryptCounterB = 1
private var counterA = 0
private var counterB = 1
private var cipherKey = -2255843388728082340L

// Decodes an obfuscated string through reflective helpers cached in LayoutInfo
private fun decryptString(s: String?, key: Int, out: Array<Any?>) {
    var source: CharArray? = null
    if (s != null) {
        val i1 = decryptCounterA + 7
        decryptCounterB = i1 % 128
        source = s.toCharArray()
        if (i1 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
    val chars = source!!
    val state = DecryptionState()
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    while (state.index < chars.size) {
        val index = state.index
        val i2 = decryptCounterB + 65
        decryptCounterA = i2 % 128
        val c = chars[index]
        if (i2 % 2 != 0) {
            val cache = LayoutInfo.methodCache
            val value = try {
                var method = cache[-1413310844]
                if (method == null) {
                    val c1 = (58456 - Color.argb(0, 0, 0, 0)).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val cls = LayoutInfo.loadClass(
                        c1,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2309,
                        KeyEvent.normalizeMetaState(0) + 57
                    ) as Class<*>
                    val b = 0.toByte()
                    val b1 = b
                    val names = arrayOfNulls<Any>(1)
                    decodeName(b, b1.toInt(), b1.toShort(), names)
                    method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-1413310844] = method
                }
                (method as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = value + cipherKey * 7632133241653217160L
            try {
                var method = cache[-1341534857]
                if (method == null) {
                    val cls = LayoutInfo.loadClass(
                        (Color.alpha(0) + 46424).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 2280,
                        View.combineMeasuredStates(0, 0) + 30
                    ) as Class<*>
                    val b = (nameSeed and 7).toByte()
                    val b1 = (b - 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(b, b1.toInt(), b1.toShort(), names)
                    method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    cache[-1341534857] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val cache = LayoutInfo.methodCache
            val value = try {
                var method = cache[-1413310844]
                if (method == null) {
                    val c1 = (Process.getGidForName("") + 58457).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = LayoutInfo.loadClass(
                        c1,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2310,
                        57 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    val b = 0.toByte()
                    val b1 = b
                    val names = arrayOfNulls<Any>(1)
                    decodeName(b, b1.toInt(), b1.toShort(), names)
                    method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-1413310844] = method
                }
                (method as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = value xor (cipherKey xor 0x69eac8bf1b30c788L)
            try {
                var method = cache[-1341534857]
                if (method == null) {
                    val c1 = (46423 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = LayoutInfo.loadClass(
                        c1,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2280,
                        30 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    val b = (nameSeed and 7).toByte()
                    val b1 = (b - 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeName(b, b1.toInt(), b1.toShort(), names)
                    method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    cache[-1341534857] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    val result = CharArray(length)
    state.index = 0
    while (state.index < chars.size) {
        val index = state.index
        val i2 = decryptCounterB + 79
        decryptCounterA = i2 % 128
        result[index] = values[index].toInt().toChar()
        try {
            val cache = LayoutInfo.methodCache
            var method = cache[-1341534857]
            if (method == null) {
                val cls = LayoutInfo.loadClass(
                    (ExpandableListView.getPackedPositionGroup(0L) + 46424).toChar(),
                    TextUtils.indexOf("", '0', 0) + 2281,
                    Color.alpha(0) + 30
                ) as Class<*>
                val b = (nameSeed and 7).toByte()
                val b1 = (b - 1).toByte()
                val names = arrayOfNulls<Any>(1)
                decodeName(b, b1.toInt(), b1.toShort(), names)
                method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                cache[-1341534857] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i4 = decryptCounterB + 51
        decryptCounterA = i4 % 128
    }
    out[0] = String(result)
}

// Builds a reflective method name from the name table
private fun decodeName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
    var index = i * 2 + 4
    val size = s * 3 + 1
    val table = nameTable
    var value = 105 - b
    val bytes = ByteArray(size)
    val last = size - 1
    var pos = 0
    if (table == null) {
        value += index
        index++
    }
    while (true) {
        bytes[pos] = value.toByte()
        if (pos == last) {
            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            return
        }
        pos++
        value += table!![index]
        index++
    }
}

fun pickCodecName(recorder: HBRecorder): String {
    for (codec in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
        val name: String = codec.name
        val out = arrayOfNulls<Any>(1)
        decryptString("", 49417 - View.MeasureSpec.getSize(0), out)
        if (name.contains((out[0] as String).intern(), true)) {
            val i2 = counterA + 113
            counterB = i2 % 128
            val i3 = i2 % 2
            val out1 = arrayOfNulls<Any>(1)
            decryptString("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17053, out1)
            val s = (out1[0] as String).intern()
            val i5 = counterA + 25
            counterB = i5 % 128
            val i6 = i5 % 2
            return s
        }
    }

    val uptimeMillis = SystemClock.uptimeMillis()
    val out = arrayOfNulls<Any>(1)
    decryptString("", (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 63520, out)
    return (out[0] as String).intern()
}
