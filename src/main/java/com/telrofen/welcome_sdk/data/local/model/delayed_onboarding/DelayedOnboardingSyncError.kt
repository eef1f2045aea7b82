/*
 * Holds a sync failure's throwable and its count of unsuccessful syncs, and builds its string form
 * from labels decoded each time toString runs. The companion init sets the shared byte source,
 * marker char and char table before any decode runs. decodeString maps the table through a method
 * found by reflection, gets a grid width from the marker the same way, then rebuilds the input two
 * chars at a time from grid positions and ends by XOR-ing every char. Each reflective Method is
 * stored in LayoutInfo.methodCache under a fixed key, so later calls reuse it instead of looking
 * it up again.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method

@Keep
data class DelayedOnboardingSyncError(val throwable: Throwable?, val unsuccessfulSyncCount: Int) {

	/**
	 * Each decoded label goes in front of the field value it names, and a third label closes the
	 * string.
	 */
	override fun toString(): String =
		StringBuilder(89)
			.append(decodeString("", 30, 37).intern()).append(throwable)
			.append(decodeString("", 7, 24).intern()).append(unsuccessfulSyncCount)
			.append(decodeString("", 90, 1).intern())
			.toString()

	companion object {
		private var encodedChars: CharArray? = null
		private var marker: Char = '\u0000'
		private var encodedBytes: ByteArray? = null
		private var keySeed: Int = 0

		// loadEncodedBytes runs first, so decodeName can already read encodedBytes when
		// decodeString calls it.
		init {
			loadEncodedBytes()
			marker = '\uf35e'
			encodedChars = charArrayOf()
		}

		private fun loadEncodedBytes() {
			encodedBytes = byteArrayOf()
			keySeed = 169
		}

		// Decodes a pair-wise grid cipher; reflective failures rethrow their cause.
		private fun decodeString(s: String, shift: Byte, len: Int): String {
			val chars = s.toCharArray()
			val execution = DecodeState()
			// When a table exists, each char is replaced by the reflective method's result for its
			// code, and all later lookups use this mapped copy.
			var table = encodedChars
			if (table != null) {
				val decodedTable = CharArray(table.size)
				for (index in table.indices) {
					decodedTable[index] = try {
						val cache = LayoutInfo.methodCache
						var method = cache[1555887860]
						if (method == null) {
							val owner = LayoutInfo.resolveClass(31626.toChar(), 686, 65) as Class<*>
							method = owner.getMethod(decodeName(0, 0, encodedBytes!!.size.toByte().toInt()), Int::class.java)
							cache[1555887860] = method
						}
						(method as Method).invoke(null, table[index].code) as Char
					} catch (e: Throwable) {
						// Method.invoke wraps errors thrown by the target, so the cause is
						// rethrown to surface the target's own exception, and exceptions with no
						// cause are rethrown unchanged.
						throw e.cause ?: e
					}
				}
				table = decodedTable
			}

			// This width is the row length in every row * gridWidth + column index below.
			val gridWidth = try {
				val cache = LayoutInfo.methodCache
				var method = cache[1555887860]
				if (method == null) {
					val owner = LayoutInfo.resolveClass(31626.toChar(), 686, 65) as Class<*>
					method = owner.getMethod(decodeName(0, 0, encodedBytes!!.size.toByte().toInt()), Int::class.java)
					cache[1555887860] = method
				}
				((method as Method).invoke(null, marker.code) as Char).code
			} catch (e: Throwable) {
				throw e.cause ?: e
			}

			val copy = CharArray(len)
			val pairLength: Int
			// An odd last char has no partner and is only shifted down: toString's first call
			// passes 37 with shift 30, so pairs cover 0 to 35 and char 36 becomes chars[36].code -
			// 30.
			if (len % 2 != 0) {
				pairLength = len - 1
				copy[pairLength] = (chars[pairLength].code - shift).toChar()
			} else {
				pairLength = len
			}
			if (pairLength > 1) {
				execution.position = 0
				while (execution.position < pairLength) {
					val position = execution.position
					val first = chars[position]
					execution.firstChar = first
					val second = chars[position + 1]
					execution.secondChar = second
					// A pair of equal chars gets no grid lookup, and each char is shifted down
					// instead.
					if (first == second) {
						copy[position] = (first.code - shift).toChar()
						copy[position + 1] = (second.code - shift).toChar()
					} else {
						// This call is made before execution's secondColumn, firstRow, secondRow
						// and firstColumn are read below, and it returns the first char's column.
						val cache = LayoutInfo.methodCache
						val column = try {
							var method = cache[-1754146101]
							if (method == null) {
								val owner = LayoutInfo.resolveClass(51699.toChar(), 2897, 29) as Class<*>
								val name = decodeName(0, 0, 0)
								val intType = Int::class.java
								method = owner.getMethod(
									name,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java
								)
								cache[-1754146101] = method
							}
							(method as Method).invoke(
								null,
								execution, execution, gridWidth,
								execution, execution, gridWidth,
								execution, execution, gridWidth,
								execution, execution, gridWidth,
								execution
							) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						val secondColumn = execution.secondColumn
						// Same column: the first index comes from another reflective call, and the
						// second is computed directly, e.g. width 8, row 2, column 3 gives 19.
						if (column == secondColumn) {
							val firstIndex = try {
								var method = cache[550220432]
								if (method == null) {
									val owner = LayoutInfo.resolveClass(0.toChar(), 2119, 53) as Class<*>
									val name = decodeName(0, 0, 1)
									val intType = Int::class.java
									method = owner.getMethod(
										name,
										Any::class.java, Any::class.java, intType, intType,
										Any::class.java, Any::class.java, intType, intType,
										Any::class.java, intType, Any::class.java
									)
									cache[550220432] = method
								}
								(method as Method).invoke(
									null,
									execution, execution, gridWidth, gridWidth,
									execution, execution, gridWidth, gridWidth,
									execution, gridWidth, execution
								) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							val secondIndex = execution.secondRow * gridWidth + execution.secondColumn
							val index = execution.position
							copy[index] = table!![firstIndex]
							copy[index + 1] = table[secondIndex]
						} else {
							val firstRow = execution.firstRow
							val secondRow = execution.secondRow
							if (firstRow == secondRow) {
								// Same row: shift both columns back by one.
								execution.firstColumn = (execution.firstColumn + gridWidth - 1) % gridWidth
								execution.secondColumn = (secondColumn + gridWidth - 1) % gridWidth
								val index = execution.position
								copy[index] = table!![firstRow * gridWidth + execution.firstColumn]
								copy[index + 1] = table[secondRow * gridWidth + execution.secondColumn]
							} else {
								// Rectangle: swap the columns.
								val secondIndex = secondRow * gridWidth + execution.firstColumn
								val index = execution.position
								copy[index] = table!![firstRow * gridWidth + secondColumn]
								copy[index + 1] = table[secondIndex]
							}
						}
					}
					execution.position += 2
				}
			}
			// The XOR applies to every char, the unpaired last one included.
			for (index in 0 until len) {
				copy[index] = (copy[index].code xor 0x359a).toChar()
			}
			return String(copy)
		}

		// Builds length * 4 + 1 bytes: the first is offset + 117, and each later byte adds the
		// next source byte starting at index 4 - start * 3. Every call shown passes length 0, so
		// the loop returns after one byte without reading source.
		private fun decodeName(start: Int, length: Int, offset: Int): String {
			val source = encodedBytes
			var value = offset + 117
			val size = length * 4 + 1
			var position = 4 - start * 3
			val result = ByteArray(size)
			val last = size - 1
			var index = 0
			// With no source, the start position is added into value and position moves on by one.
			if (source == null) {
				value = position++ + value
			}
			while (true) {
				result[index] = value.toByte()
				if (index == last) {
					return String(result, Charsets.ISO_8859_1)
				}
				index++
				value += source!![position]
				position++
			}
		}
	}
}
