/*
 * Draws a cropped region of a bitmap scaled to fill the drawing bounds, then paints a second
 * bitmap over it with overlay blending, as a Compose Painter. The source rectangle is checked once
 * at construction, and its size becomes the painter's intrinsic size, which layout uses to measure
 * it. A private companion builds the exception message at runtime by transforming characters
 * through helper methods looked up by reflection and cached in a shared map.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import java.lang.reflect.Method
import kotlin.math.roundToInt

class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
    private val overlaySize: IntSize = IntSize(imageOverlay.width, imageOverlay.height),
) : Painter() {
    /**
     * Evaluated during construction, so an out-of-range source rectangle fails before the painter
     * can ever be drawn.
     */
    private val validSrcSize = validateSrcRect(srcOffset, srcSize)

    override val intrinsicSize: Size
        get() = validSrcSize.toSize()

    override fun DrawScope.onDraw() {
        // Both draws stretch their source to the whole drawing area, and rounding means a 100.4 by
        // 50.6 area gives a 100 by 51 destination. The base image must be drawn first because the
        // overlay blend combines with the pixels already drawn.
        drawImage(
            image, srcOffset, srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
        )
        drawImage(
            imageOverlay, srcOffset, overlaySize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            blendMode = BlendMode.Overlay,
        )
    }

    private fun validateSrcRect(offset: IntOffset, size: IntSize): IntSize {
        // Rejects negative offsets or sizes and sizes larger than the bitmap. For example, a
        // 250-wide region of a 200-wide image throws here.
        if (offset.x < 0 || offset.y < 0 || size.width < 0 || size.height < 0 ||
            size.width > image.width || size.height > image.height
        ) throw IllegalArgumentException(decodeString("", 1 - TextUtils.getCapsMode("", 0, 0)).intern())
        return size
    }

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 27
        private val decodeKey = 6824190034889861267L

        // Decodes an encoded message; each character is transformed through reflectively resolved helpers.
        private fun decodeString(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            val decoded = DecodeState.prepare(decodeKey xor 0x302514204edeeaaaL, chars, length)
            state.index = 4
            // The first four characters act as a repeating key, so position 5 is XORed with
            // position 1 and position 8 with position 0. The loop never increments state.index
            // itself, so it relies on the second reflective call to advance the shared state.
            while (state.index < decoded.size) {
                val pos = state.index
                val offset = pos - 4
                state.offset = offset
                val mixed = (decoded[pos].code xor decoded[pos % 4].code).toLong()
                val cache = LayoutInfo.methodCache
                val charValue = try {
                    var method = cache[691594898]
                    // Each reflective lookup is cached under a fixed key in the shared method
                    // cache, so each helper is resolved only on the first pass and reused
                    // afterwards.
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val helperClass = LayoutInfo.loadClass(
                            (53942 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 751,
                            65 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = decodeName(first, second, (second - 1).toByte().toShort())
                        method = helperClass.getMethod(name, Long::class.java, Long::class.java, Long::class.java)
                        cache[691594898] = method
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), decodeKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the cause so callers see the helper's own exception rather than the
                    // reflective wrapper around it.
                    throw e.cause ?: e
                }
                decoded[pos] = charValue
                try {
                    var method = cache[-252687825]
                    if (method == null) {
                        val helperClass = LayoutInfo.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            android.os.Process.getGidForName("") + 3209,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 31,
                        ) as Class<*>
                        val first = (nameSeed and 5).toByte()
                        val second = (first - 1).toByte()
                        val name = decodeName(first, second, (second - 1).toByte().toShort())
                        method = helperClass.getMethod(name, Any::class.java, Any::class.java)
                        cache[-252687825] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading key characters and returns only the transformed remainder.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a member name from the name table.
        private fun decodeName(first: Byte, second: Byte, start: Short): String {
            val source = nameBytes
            var index = start + 4
            var value = 116 - first
            // The output length is three times second plus one, and each later byte read from the
            // table is subtracted from a running value to form the next character.
            val length = second * 3 + 1
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            // With a null table, the starting value is instead the negated value plus the start
            // index.
            if (source == null) {
                value = -value + index
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                pos++
                value = -next + value
            }
        }
    }
}
