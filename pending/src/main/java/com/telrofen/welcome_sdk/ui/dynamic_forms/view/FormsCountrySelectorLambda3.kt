/*
 * Bridges the Compose runtime's untyped two-argument call to a typed composable body that, when
 * not skipped, only wraps its group in trace events. The trace name is built at call time by
 * decrypt, which runs a decoded char array through two helpers resolved by reflection and cached
 * under integer keys in ReflectionRegistry.methodCache. decodeName builds the helper names from
 * nameBytes, so the companion must set nameBytes and cipherKey before any decrypt call.
 */
@file:OptIn(ComposeCompilerApi::class)

package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class FormsCountrySelectorLambda3 private constructor() :
  Lambda<Any?>(2),
  Function2<Any?, Any?, Any?> {
  /**
   * The Function2 entry point receives the changed flags boxed, so they are unwrapped through
   * Number before the typed overload runs.
   */
  override fun invoke(
    composerArg: Any?,
    changedArg: Any?,
  ): Any? {
    val step = branchCounter + 67
    branchState = step % 128
    val failing = step % 2 == 0
    invoke(composerArg as Composer?, (changedArg as Number).toInt())
    if (failing) {
      throw NullPointerException()
    }
    val next = branchCounter + 81
    branchState = next % 128
    return Unit
  }

  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  fun invoke(
    composer: Composer?,
    changed: Int,
  ) {
    // A masked value of 2 together with a skipping composer lets the whole group be skipped, so no
    // trace events are emitted.
    if ((changed and 0xb) == 2 && composer!!.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // Color.rgb(0, 0, 0) returns opaque black, -16777216, so offset is 1.
        val offset = Color.rgb(0, 0, 0) + 16777217
        val out = arrayOfNulls<Any>(1)
        decrypt("", offset, out)
        // The trace key matches the key that lambda_3 passes to composableLambdaInstance in the
        // singletons object.
        traceEventStart(-483621128, changed, -1, (out[0] as String).intern())
        val next = branchCounter + 49
        branchState = next % 128
      }
      if (isTraceInProgress()) {
        traceEventEnd()
        val next = branchState + 23
        branchCounter = next % 128
      }
    }
  }

  companion object {
    private var nameBytes: ByteArray? = null
    private var nameSeed: Int = 0
    private var cipherKey: Long = 0L

    // Control-flow counters; they only decide whether the throwing branches run.
    private var decryptCounter: Int = 0
    private var decryptState: Int = 1
    private var branchCounter: Int = 0
    private var branchState: Int = 1

    /**
     * Companion init blocks and initializers run in source order, so nameBytes and cipherKey are
     * set before instance is created.
     */
    init {
      initNameBytes()
      initKey()
    }

    @JvmField
    val instance: FormsCountrySelectorLambda3 = FormsCountrySelectorLambda3()

    init {
      val step = branchCounter + 79
      branchState = step % 128
    }

    private fun initKey() {
      cipherKey = -4433456537727109913L
    }

    // Decodes an encoded string with the cipher key; the per-char helpers are looked up reflectively and cached.
    private fun decrypt(
      encoded: String?,
      offset: Int,
      out: Array<Any?>,
    ) {
      val chars = encoded?.toCharArray()
      val state = CharDecoder()
      val decoded = CharDecoder.decode(cipherKey xor 0x302514204edeeaaaL, chars, offset)
      // Positions 0 to 3 of the decoded array hold the chars that every later char is mixed with,
      // so the walk starts at 4 and the output drops them; a decoded array of exactly four chars
      // yields an empty string.
      state.index = 4
      while (true) {
        val position = state.index
        // This is the only exit from the loop, and state.index changes only through the second
        // reflective call, which receives state.
        if (position >= decoded.size) {
          val step = decryptState + 7
          decryptCounter = step % 128
          out[0] = String(decoded, 4, decoded.size - 4)
          return
        }
        val step = decryptCounter + 67
        decryptState = step % 128
        val relative = position - 4
        state.offset = relative
        // For example, at position 6 the char is xored with decoded[2], and a relative offset of 2
        // is passed alongside it.
        val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
        val charValue = try {
          val args = arrayOf<Any?>(mixed, relative.toLong(), cipherKey)
          val methods = ReflectionRegistry.methodCache
          var method = methods.get(691594898)
          if (method == null) {
            val cls = ReflectionRegistry.loadClass(
              ((Process.myTid() shr 22) + 53942).toChar(),
              751 - TextUtils.getOffsetAfter("", 0),
              TextUtils.getOffsetAfter("", 0) + 65,
            ) as Class<*>
            val keyByte = nameBytes!![3]
            val nameOut = arrayOfNulls<Any>(1)
            decodeName((-keyByte).toByte().toShort(), keyByte, (keyByte - 1).toByte().toInt(), nameOut)
            method = cls.getMethod(
              nameOut[0] as String,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
            )
            methods.put(691594898, method)
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions from the helper in InvocationTargetException, so
          // rethrowing the cause surfaces the helper's own exception.
          throw e.cause ?: e
        }
        decoded[position] = charValue
        try {
          val args = arrayOf<Any?>(state, state)
          val methods = ReflectionRegistry.methodCache
          var method = methods.get(-252687825)
          if (method == null) {
            val cls = ReflectionRegistry.loadClass(
              KeyEvent.normalizeMetaState(0).toChar(),
              3208 - TextUtils.getCapsMode("", 0, 0),
              Process.getGidForName("") + 32,
            ) as Class<*>
            val first = (-nameBytes!![3]).toByte()
            val second = (first + 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(first.toShort(), second, second.toInt(), nameOut)
            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
            methods.put(-252687825, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }

    private fun decodeName(
      start: Short,
      seed: Byte,
      length: Int,
      out: Array<Any?>,
    ) {
      val source = nameBytes
      // The first output byte is seed + 115, and each later byte is the previous value plus the
      // next source byte, read from start + 5 onward because position is incremented before use.
      var value = seed + 115
      var position = start + 4
      // A length of n gives 2n + 1 bytes, so a length of 0 yields a one-byte name without reading
      // source.
      val size = length * 2 + 1
      val result = ByteArray(size)
      var index = -1
      val last = size - 1
      if (source == null) {
        value = position + last
      }
      while (true) {
        index++
        position++
        result[index] = value.toByte()
        if (index == last) {
          // Each byte becomes one char in the range 0..255.
          out[0] = String(result, Charsets.ISO_8859_1)
          return
        }
        value = source!![position] + value
      }
    }

    private fun initNameBytes() {
      nameBytes = byteArrayOf()
      nameSeed = 164
    }
  }
}
