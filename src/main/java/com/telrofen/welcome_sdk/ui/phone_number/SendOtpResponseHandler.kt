/*
 * Logs a debug message whenever a SendOtp call succeeds; the message text is produced by decode,
 * which deciphers a string two chars at a time. Each cipher round calls a static method resolved
 * through LayoutInfo.resolveClass and stored in LayoutInfo.methodCache, so the reflective lookups
 * happen only on the first call. A CipherIndex holds the read/write position, and another cached
 * reflective method advances it after each block.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherIndex
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

import java.lang.reflect.Method

import kotlin.math.sign

import timber.log.Timber

/**
 * Class handling the response of the SendOtp server call
 */
internal object SendOtpResponseHandler: (ResponseSuccess) -> Unit {
	private const val KEY_0 = '\u81f4'
	private const val KEY_1 = '\ud995'
	private const val KEY_2 = '\u3619'
	private const val KEY_3 = '\u6bc8'
	/**
	 * Only the low 16 bits of this mask take effect, because maskedKey narrows its result to a
	 * Char.
	 */
	private val KEY_MASK = 0x8b3dd43dc87da944uL.toLong()
	private val nameBytes = byteArrayOf()
	private val intType = Int::class.javaPrimitiveType

	/**
	 * Logs the server response
	 * @param response Server response
	 */
	override fun invoke(response: ResponseSuccess) {
		// For any scroll delay below 65536 the shift yields 0, so the requested length is 27.
		Timber.d(decode("", 27 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern())
	}

	/** Low 16 bits of a key char mixed with the fixed mask. */
	private fun maskedKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

	/**
	 * Deciphers [encoded] two chars at a time with a 16-round block cipher whose round function is
	 * looked up by reflection, and returns the first [length] chars of the result.
	 */
	private fun decode(encoded: String, length: Int): String {
		val input = encoded.toCharArray()
		val state = CipherIndex()
		val output = CharArray(input.size)
		state.position = 0
		val block = CharArray(2)
		try {
			// Each pass reads input[position + 1], so the input must have an even length.
			while (state.position < input.size) {
				val position = state.position
				block[0] = input[position]
				block[1] = input[position + 1]
				// The sum drops by 40503 per round, so after 16 rounds it reaches 58224 - 648048 =
				// -589824.
				var sum = 58224
				for (round in 0 until 16) {
					val right = block[1]
					val left = block[0]
					val mixedLeft = (left.code + sum) xor ((left.code shl 4) + maskedKey(KEY_2))
					val shiftedLeft = left.code ushr 5
					val cache = LayoutInfo.methodCache
					var roundMethod = cache[693029573]
					if (roundMethod == null) {
						val roundClass = LayoutInfo.resolveClass(
							(31626 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
							MotionEvent.axisFromString("") + 687,
							TextUtils.indexOf("", '0') + 66
						) as Class<*>
						roundMethod = roundClass.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
						cache[693029573] = roundMethod
					}
					val newRight = (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, KEY_0.code) as Char
					block[1] = newRight
					val unchangedLeft = block[0]
					val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + maskedKey(KEY_1))
					val shiftedRight = newRight.code ushr 5
					// This reuses the cache key from the first half-round, so the lookup below
					// runs only if that entry is still empty.
					var secondMethod = cache[693029573]
					if (secondMethod == null) {
						val elapsedCpuTime = Process.getElapsedCpuTime()
						val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
						val roundClass = LayoutInfo.resolveClass(
							(31627 - elapsedCpuTime.sign).toChar(),
							687 - globalActionKeyTimeout.sign,
							64 - TextUtils.indexOf("", '0', 0, 0)
						) as Class<*>
						secondMethod = roundClass.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
						cache[693029573] = secondMethod
					}
					block[0] = (secondMethod as Method).invoke(null, unchangedLeft.code, mixedRight, shiftedRight, KEY_3.code) as Char
					sum -= 40503
				}
				// The block is written back at the position it was read from, before the position
				// is advanced.
				val current = state.position
				output[current] = block[0]
				output[current + 1] = block[1]
				val cache = LayoutInfo.methodCache
				var advanceMethod = cache[1611344572]
				if (advanceMethod == null) {
					advanceMethod = (LayoutInfo.resolveClass(
						(31652 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
						TextUtils.lastIndexOf("", '0', 0) + 340,
						Color.red(0) + 78
					) as Class<*>).getMethod("", Any::class.java, Any::class.java)
					cache[1611344572] = advanceMethod
				}
				(advanceMethod as Method).invoke(null, state, state)
			}
		} catch (e: Throwable) {
			// Reflective calls wrap thrown exceptions, so the underlying cause is rethrown when
			// there is one.
			throw e.cause ?: e
		}
		// The length must not exceed the input length.
		return String(output, 0, length)
	}

	/** Builds the reflective method name from [nameBytes]. */
	private fun decodeName(start: Short, seed: Int, lengthFactor: Byte): String {
		// With the arguments (0, 0, 0), size is 1, so the single byte 109 is returned before
		// nameBytes is read.
		var value = seed * 3 + 109
		val bytes = nameBytes
		var index = 4 - start * 4
		val size = 1 - lengthFactor * 3
		val out = ByteArray(size)
		var count = 0
		while (true) {
			val next = count + 1
			out[count] = value.toByte()
			if (next == size) {
				return String(out, Charsets.ISO_8859_1)
			}
			val delta = bytes[index]
			count = next
			value += -delta
			index++
		}
	}
}
