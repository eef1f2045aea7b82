/*
 * Logs whatever Throwable it is invoked with through Timber, using a message built at runtime by
 * decodeString. decodeString walks an input sequence backwards and maps each element through
 * charTable, a reflectively resolved char lookup and a reflectively resolved seed offset. Each
 * reflective method is resolved once, cached in ReflectionCache.methodCache under a fixed key, and
 * named by decodeChunk.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Implementing (Throwable?) -> Unit lets INSTANCE be passed wherever an error callback of that
 * shape is expected.
 */
internal class EventUtilsBatchHandler : (Throwable?) -> Unit {
	override fun invoke(e: Throwable?) {
		reportError(e)
	}

	companion object {
		private var keyBytes: ByteArray = byteArrayOf()
		private var charTable: CharArray = CharArray(0)
		/**
		 * With flagA as initialized, decodeString takes its first branch and reads input; flagB
		 * and initVec are only reached once flagA is false.
		 */
		private var flagA: Boolean = true
		private var flagB: Boolean = true
		private var seed: Int = -2034609694

		@JvmField
		val INSTANCE = EventUtilsBatchHandler()

		private fun reportError(e: Throwable?) {
			Timber.e(e, decodeString(null, "", null, TextUtils.indexOf("", '0') + 128).intern())
		}

		private fun decodeString(
			keyName: String?,
			input: String?,
			initVec: IntArray?,
			keyParam: Int
		): String {
			// An exception from Method.invoke arrives wrapped in InvocationTargetException, so
			// rethrowing its cause surfaces the underlying error.
			return try {
				val data = input?.toByteArray(Charsets.ISO_8859_1)
				val initBytes = keyName?.toCharArray()
				val cursor = DecodeCursor()
				// The whole table is remapped on every call, so lookupChar runs once per table
				// entry per decode.
				val remapped = charTable.map { lookupChar(it) }.toCharArray()
				val seedVal = lookupSeed(seed)
				if (flagA) {
					cursor.length = data!!.size
					val output = CharArray(cursor.length)
					cursor.index = 0
					while (true) {
						val position = cursor.index
						// Output position p takes element length-1-p, so the result is reversed;
						// with length 3, position 0 reads element 2.
						if (position >= cursor.length) break
						output[position] =
							(remapped[data[cursor.length - 1 - position] + keyParam].code - seedVal).toChar()
						// The loop ends only if this reflective call moves cursor.index forward.
						advanceCursor(cursor)
					}
					String(output)
				} else if (flagB) {
					cursor.length = initBytes!!.size
					val output = CharArray(cursor.length)
					cursor.index = 0
					while (true) {
						val position = cursor.index
						if (position >= cursor.length) break
						output[position] =
							(remapped[initBytes[cursor.length - 1 - position].code - keyParam].code - seedVal).toChar()
						advanceCursor(cursor)
					}
					String(output)
				} else {
					cursor.length = initVec!!.size
					val output = CharArray(cursor.length)
					// This branch drives a local counter and copies it into cursor.index before
					// each bound check instead of calling advanceCursor.
					var position = 0
					while (true) {
						cursor.index = position
						if (position >= cursor.length) break
						output[position] =
							(remapped[initVec[cursor.length - 1 - position] - keyParam].code - seedVal).toChar()
						position++
					}
					String(output)
				}
			} catch (ex: Throwable) {
				throw ex.cause ?: ex
			}
		}

		/**
		 * Resolves a static method taking one int, then invokes it with the char's code and casts
		 * the result back to Char.
		 */
		private fun lookupChar(char: Char): Char {
			val key = 202437794
			val methodMap = ReflectionCache.methodCache
			var method = methodMap[key] as Method?
			if (method == null) {
				val clazz = ReflectionCache.loadClass(
					(Process.getGidForName("") + 54878).toChar(),
					2550 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
					41 - TypedValue.complexToFloat(0).compareTo(0.0f)
				) as Class<*>
				method = clazz.getMethod(decodeChunk(0, 1, -1), Int::class.javaPrimitiveType)
				methodMap[key] = method
			}
			return method.invoke(null, char.code) as Char
		}

		/**
		 * Follows the same cache-then-invoke pattern as lookupChar, with an int-to-int method.
		 */
		private fun lookupSeed(seed: Int): Int {
			val key = -1714181063
			val methodMap = ReflectionCache.methodCache
			var method = methodMap[key] as Method?
			if (method == null) {
				val clazz = ReflectionCache.loadClass(
					Color.red(0).toChar(),
					3104 - TextUtils.lastIndexOf("", '0'),
					(ViewConfiguration.getFadingEdgeLength() shr 16) + 42
				) as Class<*>
				method = clazz.getMethod(decodeChunk(0, 2, -1), Int::class.javaPrimitiveType)
				methodMap[key] = method
			}
			return method.invoke(null, seed) as Int
		}

		// Moves the cursor to the next position through a reflectively loaded method.
		private fun advanceCursor(cursor: DecodeCursor) {
			val key = -363288981
			val methodMap = ReflectionCache.methodCache
			var method = methodMap[key] as Method?
			if (method == null) {
				val clazz = ReflectionCache.loadClass(
					(ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
					View.MeasureSpec.getMode(0) + 543,
					29 - TextUtils.lastIndexOf("", '0', 0)
				) as Class<*>
				// The resolved method takes two Object parameters, and the same cursor is passed
				// for both.
				method = clazz.getMethod(decodeChunk(0, 0, -1), Any::class.java, Any::class.java)
				methodMap[key] = method
			}
			method.invoke(null, cursor, cursor)
		}

		private fun decodeChunk(cipherId: Byte, index: Short, prefix: Int): String {
			val start = prefix + 4
			var base = index + 112
			val lookup = keyBytes
			// With cipherId 0 the size is 1, so the loop stops after emitting index+112 and
			// keyBytes is never read.
			val size = cipherId * 4 + 1
			val encoded = ByteArray(size)
			var i = 0
			while (true) {
				encoded[i++] = base.toByte()
				if (i == size) break
				base -= lookup[start + i]
			}
			// Masking with 0xFF turns signed bytes into 0..255 code points instead of negative
			// values.
			return String(CharArray(encoded.size) { (encoded[it].toInt() and 0xFF).toChar() })
		}
	}
}
