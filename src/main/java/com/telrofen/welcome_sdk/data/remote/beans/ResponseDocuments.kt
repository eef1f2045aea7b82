/*
 * Turns an HTTP response body into a list of Document values and renders that list as text. The
 * companion's map reads the body as a JSON object, takes an array under a key built at run time by
 * decodeText, and makes one Document from two string fields of each element, whose keys are built
 * the same way. toString places the list between a prefix and a suffix built by decodeShortText.
 * Both decoders combine private tables with helper methods that invokeCached finds through
 * ReflectionCache and keeps in its method cache under integer keys. The companion's counters are
 * shared mutable state, and each update keeps them in 0..127 through the modulo.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.internal.StabilityInferred

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.TextDecodeState

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class ResponseDocuments(
    private val documents: List<Document>,
) {

  /**
   * Returns the same list reference given to the constructor; the counter updates around it do not
   * change the result.
   */
  fun getDocuments(): List<Document> {
    val first = callCounterA + 117
    callCounterB = first % 128
    val documents = this.documents
    val second = callCounterB + 69
    callCounterA = second % 128
    return documents
  }

  /**
   * Builds the prefix, then the list's own toString, then the suffix. Each part is produced by
   * decodeShortText into a one-slot array that is read back and interned.
   */
  override fun toString(): String {
    val documents = this.documents
    // 45 is only the builder's starting capacity; longer text still fits because the builder
    // grows.
    val builder = StringBuilder(45)
    val prefix = arrayOfNulls<Any>(1)
    decodeShortText(
        1383245176 - Color.alpha(0),
        ((Process.getThreadPriority(0) + 20) shr 6).toShort(),
        -90 - (ViewConfiguration.getEdgeSlop() shr 16),
        -1570645939 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
        prefix,
    )
    val withDocuments = builder.append((prefix[0] as String).intern()).append(documents)
    // A measure spec of 0 means UNSPECIFIED, so resolveSizeAndState returns the requested size of
    // 0 and start becomes 1383245204. That is 28 more than the prefix's start, so the suffix is
    // read from a different place in the tables.
    val start = 1383245204 - View.resolveSizeAndState(0, 0, 0)
    val shift = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val suffix = arrayOfNulls<Any>(1)
    decodeShortText(
        start,
        shift,
        -89 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
        AndroidCharacter.getMirror('0').code - 1570646028,
        (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
        suffix,
    )
    val text = withDocuments.append((suffix[0] as String).intern()).toString()
    val counter = callCounterA + 115
    callCounterB = counter % 128
    if (counter % 2 == 0) {
      throw NullPointerException()
    }
    return text
  }

  /**
   * As a ResponseMapper, the companion's map is the entry point that turns a raw body into a
   * ResponseDocuments.
   */
  companion object : ResponseMapper {

    /**
     * Table entries, textOffset and textKey are XORed with this mask before they are used as
     * indexes, lengths or character steps.
     */
    private const val TEXT_MASK = -0x205a47064f314643L

    // Tables and keys for the text decoders; the counters only steer branches.
    private var textNameBytes: ByteArray? = byteArrayOf()
    private var textNameSeed = 218
    private var textCounterA = 0
    private var textCounterB = 1
    private var callCounterA = 0
    private var callCounterB = 1
    private var textOffset = 490988341
    private var textBytes: ByteArray? = byteArrayOf()
    private var textKey = -1328629276
    private var textSeed = -313486920
    private var textShorts: ShortArray? = null

    /**
     * Source bytes for decodeChunk; keyNameSeed is masked with 7 to give the offset decodeChunk
     * starts from.
     */
    private var keyNameBytes: ByteArray? = byteArrayOf()
    private var keyNameSeed = 201
    private var keyCounterA = 0
    private var keyCounterB = 1
    private var mapCounterA = 0
    private var mapCounterB = 1
    /**
     * Passed as the second argument to the cached per-character method in decodeText.
     */
    private var charKey = 1270198633

    /**
     * Runs once when the companion is first used: callCounterA is 0 there, so callCounterB becomes
     * 37.
     */
    init {
      val counter = callCounterA + 37
      callCounterB = counter % 128
    }

    /**
     * Parses the whole body and returns the result as Any; only the counters change around the
     * parse.
     */
    override fun map(body: ResponseBody): Any {
      val counter = mapCounterB + 53
      mapCounterA = counter % 128
      val failAfterParse = counter % 2 != 0
      val documents = parseDocuments(body)
      if (failAfterParse) {
        val quotient = 11 / 0
      }
      val next = mapCounterA + 43
      mapCounterB = next % 128
      if (next % 2 == 0) {
        val quotient = 10 / 0
      }
      return documents
    }

    /**
     * body.string() reads the entire body, and an OkHttp body can be consumed only once. org.json
     * throws JSONException for malformed text, for a missing array key or a non-array value, and
     * for missing fields.
     */
    private fun parseDocuments(body: ResponseBody): ResponseDocuments {
      val json = JSONObject(body.string())
      val arrayKeyLength = 9 - TextUtils.indexOf("", "", 0, 0)
      val arrayKeyShift = 123 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      val arrayKey = arrayOfNulls<Any>(1)
      decodeText(
          "",
          arrayKeyLength,
          arrayKeyShift,
          true,
          if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1,
          arrayKey,
      )
      val array = json.getJSONArray((arrayKey[0] as String).intern())
      val length = array.length()
      // The list is sized to the array length up front, and documents keep the array's order; an
      // empty array gives a ResponseDocuments with an empty list.
      val list = ArrayList<Document>(length)
      val counter = mapCounterA + 105
      mapCounterB = counter % 128
      for (i in 0 until length) {
        val document = array.getJSONObject(i)
        val firstKey = arrayOfNulls<Any>(1)
        decodeText(
            "",
            TextUtils.getOffsetBefore("", 0) + 11,
            TextUtils.indexOf("", '0') + 120,
            false,
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 7,
            firstKey,
        )
        // getString throws JSONException when the field is missing.
        val firstValue: String = document.getString((firstKey[0] as String).intern())
        val secondKeyLength = Drawable.resolveOpacity(0, 0) + 11
        val secondKeyShift = 121 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val secondKey = arrayOfNulls<Any>(1)
        decodeText(
            "",
            secondKeyLength,
            secondKeyShift,
            false,
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 7,
            secondKey,
        )
        val secondValue: String = document.getString((secondKey[0] as String).intern())
        // The first decoded field becomes Document's first constructor argument and the second
        // field its second, matching the order of the keys.
        list.add(
            Document(
                firstValue,
                secondValue
            )
        )
      }
      return ResponseDocuments(list)
    }

    // Looks a method up through ReflectionCache, caches it by key and rethrows the cause of a reflective failure.
    private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? =
        try {
          // The same key can be shared by several lookups: 827391089 is used at three call sites,
          // so whichever lookup runs first is stored and the later lambdas are never run.
          val methods = ReflectionCache.methodCache
          var method = methods[key]
          if (method == null) {
            method = lookup()
            methods[key] = method
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          // Method.invoke wraps exceptions thrown by the target; rethrowing the cause lets callers
          // see the target's own exception, and the original is rethrown when there is no cause.
          throw e.cause ?: e
        }

    /**
     * Produces text into result[0]. A cached method of (keyIndex, textKey) gives the length, and
     * -1 means the length has to be read from textBytes or textShorts at start. The first
     * character comes from another cached method, and each later character is the previous
     * character's code plus a table entry adjusted by shift and mask.
     */
    private fun decodeShortText(start: Int, shift: Short, keyIndex: Int, seed: Int, mask: Byte, result: Array<Any?>) {
      val state = TextDecodeState()
      val builder = StringBuilder()
      var length = invokeCached(827391089, arrayOf<Any?>(keyIndex, textKey)) {
        (ReflectionCache.loadClass(
            (13124 - View.getDefaultSize(0, 0)).toChar(),
            View.resolveSize(0, 0) + 3428,
            (ViewConfiguration.getTouchSlop() shr 8) + 46,
        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
      } as Int
      var readTable = false
      if (length == -1) {
        val counter = textCounterB + 65
        textCounterA = counter % 128
        readTable = counter % 2 == 0
      }
      if (readTable) {
        val counter = textCounterB + 99
        textCounterA = counter % 128
        if (counter % 2 != 0) {
          throw NullPointerException()
        }
        var table = textBytes
        if (table != null) {
          val size = table.size
          val decoded = ByteArray(size)
          for (position in 0 until size) {
            val step = textCounterA + 85
            textCounterB = step % 128
            val value = table[position]
            decoded[position] = invokeCached(1227501767, arrayOf<Any?>(value.toInt())) {
              val uptimeMillis = SystemClock.uptimeMillis()
              (ReflectionCache.loadClass(
                  (ImageFormat.getBitsPerPixel(0) + 44464).toChar(),
                  (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 283,
                  55 - Gravity.getAbsoluteGravity(0, 0),
              ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            } as Byte
          }
          table = decoded
        }
        if (table != null) {
          val step = textCounterA + 51
          textCounterB = step % 128
          val mixed: Int
          if (step % 2 == 0) {
            val bytes = textBytes
            val offset = textOffset
            val index = invokeCached(827391089, arrayOf<Any?>(start, offset)) {
              val character = (13124 - TextUtils.getTrimmedLength("")).toChar()
              val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              (ReflectionCache.loadClass(
                  character,
                  (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3427,
                  (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
              ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            mixed = (bytes!![index] * -2331253849541658179L).toInt().toByte() *
                (textKey / -2331253849541658179L).toInt()
          } else {
            val bytes = textBytes
            val offset = textOffset
            val index = invokeCached(827391089, arrayOf<Any?>(start, offset)) {
              (ReflectionCache.loadClass(
                  (13123 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                  ((Process.getThreadPriority(0) + 20) shr 6) + 3428,
                  46 - (Process.myPid() shr 22),
              ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            mixed = (bytes!![index].toLong() xor TEXT_MASK).toInt().toByte() +
                (textKey.toLong() xor TEXT_MASK).toInt()
          }
          length = mixed.toByte().toInt()
        } else {
          length = ((textShorts!![start + (textOffset.toLong() xor TEXT_MASK).toInt()].toLong() xor TEXT_MASK)
              .toInt().toShort() + (textKey.toLong() xor TEXT_MASK).toInt()).toShort().toInt()
        }
      }
      // A length of 0 or less skips all decoding, and result[0] gets an empty string.
      if (length > 0) {
        // Reading starts at the far end of this entry, and the position moves backward once for
        // each later character, so the table holds each string back to front.
        val position = start + length - 2 + (textOffset.toLong() xor TEXT_MASK).toInt()
        val adjustment: Int
        if (!readTable) {
          adjustment = 0
        } else {
          val counter = textCounterB + 77
          textCounterA = counter % 128
          adjustment = 1
        }
        // When the length itself came from the table, one extra step is added to the start
        // position.
        state.position = position + adjustment
        // The cached method receives the state, both seeds and the builder, and returns the
        // builder; the character appended afterwards is whatever state.current holds once the call
        // returns.
        val appended = invokeCached(760354285, arrayOf<Any?>(state, seed, textSeed, builder)) {
          val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
          val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
          val type = ReflectionCache.loadClass(
              ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 4352).toChar(),
              (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 880,
              (ViewConfiguration.getWindowTouchSlop() shr 8) + 66,
          ) as Class<*>
          val nameOffset: Byte = 0
          val nameStep = (nameOffset - 1).toByte()
          val name = arrayOfNulls<Any>(1)
          // With seed 0, decodeName's length is 0 * 4 + 1 = 1, so it writes one byte and returns
          // before it reads textNameBytes.
          decodeName(nameOffset.toShort(), nameStep, (nameStep + 1).toByte().toInt(), name)
          type.getMethod(
              name[0] as String,
              Any::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Any::class.java,
          )
        }
        (appended as StringBuilder).append(state.current)
        state.previous = state.current
        var table = textBytes
        if (table != null) {
          val size = table.size
          val decoded = ByteArray(size)
          var index = 0
          while (index < size) {
            val counter = textCounterB + 11
            textCounterA = counter % 128
            if (counter % 2 != 0) {
              decoded[index] = (table[index] + -2331253849541658179L).toInt().toByte()
              index = index ushr 1
              continue
            }
            decoded[index] = (table[index].toLong() xor TEXT_MASK).toInt().toByte()
            index++
          }
          table = decoded
        }
        // Chooses the source for the remaining characters: textBytes whenever it is non-null,
        // otherwise textShorts.
        val fromBytes: Boolean
        if (table != null) {
          val counter = textCounterB + 119
          textCounterA = counter % 128
          fromBytes = true
        } else {
          fromBytes = false
        }
        // count starts at 1 because the first character has already been appended, so the loop
        // adds length - 1 more.
        state.count = 1
        while (state.count < length) {
          val counter = textCounterB + 31
          textCounterA = counter % 128
          if (counter % 2 != 0) {
            val quotient = 60 / 0
          }
          if (!fromBytes) {
            val value = (textShorts!![state.position--].toLong() xor TEXT_MASK).toInt().toShort()
            // Each character is a running sum. For example, with previous 'A' (65), an entry of 3,
            // shift 0 and mask 0, the result is 68 ('D'). The short path keeps the step to 16 bits
            // and the byte path to 8 bits before XOR with mask.
            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
          } else {
            val value = (textBytes!![state.position--].toLong() xor TEXT_MASK).toInt().toByte()
            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
          }
          builder.append(state.current)
          state.previous = state.current
          state.count++
          val next = textCounterA + 99
          textCounterB = next % 128
        }
      }
      // result[0] is always set, even when no characters were produced.
      result[0] = builder.toString()
    }

    /**
     * Builds a string of seed * 4 + 1 bytes. The first byte is 103 - step * 3, and each later byte
     * adds textNameBytes[index] to the previous value, with index starting at offset + 5 because
     * it is incremented before each read. ISO_8859_1 maps every byte to one character.
     */
    private fun decodeName(seed: Short, offset: Byte, step: Int, result: Array<Any?>) {
      val length = seed * 4 + 1
      var value = 103 - step * 3
      val source = textNameBytes
      var index = offset + 4
      val bytes = ByteArray(length)
      val last = length - 1
      var position = 0
      if (source == null) {
        value = last + value
      }
      while (true) {
        index++
        bytes[position] = value.toByte()
        val next = position + 1
        if (position == last) {
          result[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        position = next
        value += source!![index]
      }
    }

    /**
     * For each of length characters, adds shift to the source character's code, replaces the
     * result through a cached method of (code, charKey), then calls the method cached under
     * 1424251102 with the state. Optionally rotates the result left by rotation and then reverses
     * it, and stores the String in result[0].
     */
    private fun decodeText(text: String?, length: Int, shift: Int, reverse: Boolean, rotation: Int, result: Array<Any?>) {
      var source: CharArray? = null
      if (text != null) {
        val counter = keyCounterA + 107
        keyCounterB = counter % 128
        source = text.toCharArray()
      }
      val state = CharDecodeState()
      var decoded = CharArray(length)
      state.index = 0
      val counter = keyCounterB + 67
      keyCounterA = counter % 128
      // The loop never changes state.index itself; it only ends because the method cached under
      // 1424251102 advances it.
      while (state.index < length) {
        val index = state.index
        state.current = source!![index]
        // The sum is cut to 16 bits by toChar, so a code above 65535 wraps around.
        val shifted = (shift + state.current.code).toChar()
        decoded[index] = shifted
        val charValue = invokeCached(-1527143316, arrayOf<Any?>(shifted.code, charKey)) {
          val character = (41959 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
          val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
          val type = ReflectionCache.loadClass(
              character,
              (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2251,
              28 - TextUtils.lastIndexOf("", '0'),
          ) as Class<*>
          val nameOffset: Byte = 0
          val nameStep: Byte = nameOffset
          val name = arrayOfNulls<Any>(1)
          // With all arguments 0, decodeChunk's length is 1 - 0 * 4 = 1, so it builds a single
          // byte without reading keyNameBytes.
          decodeChunk(nameOffset.toShort(), nameStep, nameStep, name)
          type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        } as Char
        decoded[index] = charValue
        invokeCached(1424251102, arrayOf<Any?>(state, state)) {
          val type = ReflectionCache.loadClass(
              TextUtils.indexOf("", "", 0).toChar(),
              485 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
              29 - Color.green(0),
          ) as Class<*>
          // keyNameSeed is 201, and 201 and 7 is 1, so the offset is 1 and the step is 0, which
          // again gives decodeChunk a length of 1.
          val nameOffset = (keyNameSeed and 7).toByte()
          val nameStep = (nameOffset - 1).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeChunk(nameOffset.toShort(), nameStep, nameStep, name)
          type.getMethod(name[0] as String, Any::class.java, Any::class.java)
        }
      }
      // Left rotation through a copy. With length 5 and rotation 2, "abcde" becomes "cdeab":
      // copy[0..2) goes to the last two slots and copy[2..5) moves to the front. Rotation must not
      // exceed length, or arraycopy throws.
      if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
      }
      // Reverses into a new array, so reversed[0] is decoded[length - 1]. As before, the loop
      // depends on the cached method to advance state.index. This call shares key 1424251102 with
      // the first loop, so its lookup lambda runs only when no method is cached under that key
      // yet.
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          val index = state.index
          reversed[index] = decoded[length - index - 1]
          invokeCached(1424251102, arrayOf<Any?>(state, state)) {
            val type = ReflectionCache.loadClass(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                485 - View.MeasureSpec.makeMeasureSpec(0, 0),
                77 - AndroidCharacter.getMirror('0').code,
            ) as Class<*>
            val nameOffset = (keyNameSeed and 7).toByte()
            val nameStep = (nameOffset - 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeChunk(nameOffset.toShort(), nameStep, nameStep, name)
            type.getMethod(name[0] as String, Any::class.java, Any::class.java)
          }
          val next = keyCounterA + 9
          keyCounterB = next % 128
        }
        decoded = reversed
      }
      result[0] = String(decoded)
    }

    /**
     * Builds 1 - step * 4 bytes, so a step of 0 gives one byte and a negative step gives more. The
     * first byte is 101 - seed * 3, and each later byte adds keyNameBytes[index] to the previous
     * value, with index starting at 3 - offset * 2 and incremented before each read. The value is
     * cut to 8 bits when stored.
     */
    private fun decodeChunk(seed: Short, offset: Byte, step: Byte, result: Array<Any?>) {
      val length = 1 - step * 4
      var index = 3 - offset * 2
      val source = keyNameBytes
      var value = 101 - seed * 3
      val bytes = ByteArray(length)
      var position = 0
      if (source == null) {
        value = index + length
      }
      while (true) {
        index++
        bytes[position] = value.toByte()
        if (++position == length) {
          result[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        value = source!![index] + value
      }
    }

  }

}
