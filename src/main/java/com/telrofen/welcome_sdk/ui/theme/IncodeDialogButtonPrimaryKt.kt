/*
 * Renders a pill-shaped Material 3 button whose background turns navy while pressed and whose
 * label font shrinks until the label fits the button width. It also has a preview that passes the
 * button a label built by decodeString. decodeString reads characters from a table and passes each
 * one through two methods found by reflection. It then moves a shared StringCursor forward through
 * a third method. Each reflected method is cached by an integer id in LayoutInfo.methodCache, and
 * methodName builds the method names from a byte table.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.StringCursor
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method
import kotlin.math.sign

private val encodedChars = charArrayOf()
private const val DECODE_KEY = 4495560740647646497L
private val methodNameBytes: ByteArray? = byteArrayOf()

@Composable
@Preview
private fun PreviewIncodeButtonPrimary() {
    IncodeDialogButtonPrimary(
        text = decodeString(
            (ViewConfiguration.getTouchSlop() shr 8) + 249,
            View.resolveSize(0, 0) + 8,
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
        ).intern(),
        enabled = true,
    ) {}
}

@Composable
fun IncodeDialogButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The source is remembered so that the same instance feeds both the pressed-state collector
    // and the Button, which keeps the pressed state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // When enabled is false, the Button uses the light grey disabled color instead of either of
    // these colors.
    val colors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed) IncodeLegacyTheme.Color.navy else IncodeLegacyTheme.Color.blue,
        disabledContainerColor = IncodeLegacyTheme.Color.lightGrey,
    )

    val style = IncodeLegacyTheme.Typography.bold16
    // The style is kept in remembered state so each reduced size survives recomposition. It is set
    // from bold16 only on the first composition.
    val textStyle = remember { mutableStateOf(style) }
    val didTextChange = remember { mutableStateOf(false) }

    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(size = 32.dp),
        colors = colors,
        interactionSource = interactionSource,
        content = {
            Text(
                text = text,
                modifier = Modifier,
                style = textStyle.component1(),
                onTextLayout = { layout ->
                    if (!layout.didOverflowWidth) {
                        // A layout that fits leaves the style unchanged, which ends the shrinking.
                        // Each overflowing layout writes a size 0.9 times the last one, which
                        // causes a new layout: 16sp, then 14.4sp, then 12.96sp, and so on.
                        didTextChange.value = true
                    } else {
                        // Shrink the font by 10% until the text fits the button width
                        textStyle.value = textStyle.component1()
                            .copy(
                                fontSize = textStyle.component1().fontSize * 0.9,
                            )
                    }
                },
            )
        },
    )
}

/**
 * Decodes [length] characters of [encodedChars] starting at [offset]; the per-character
 * transforms are resolved reflectively and cached in [LayoutInfo.methodCache].
 */
private fun decodeString(offset: Int, length: Int, keyChar: Char): String {
    try {
        val cursor = StringCursor()
        // Holds one Long per output character. The first loop fills it and the second loop turns
        // each value into a Char.
        val decoded = LongArray(length)
        cursor.index = 0
        // Nothing in this loop increments cursor.index directly. The loop moves forward only
        // through the call cached under id -1823624623 at the end of each pass.
        while (cursor.index < length) {
            val index = cursor.index
            // offset + index must stay within encodedChars, or the resulting out-of-bounds
            // exception is thrown out through the catch.
            val encoded = encodedChars[offset + index]
            // The first cached method takes the character code as an Int and returns a Long, which
            // becomes the input to the second method.
            val mapped = cachedMethod(-764543712) {
                val owner = LayoutInfo.resolveClass(
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    2090 - android.os.Process.getElapsedCpuTime().sign,
                    30 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                ) as Class<*>
                owner.getMethod(methodName(0, 3, 0), Int::class.java)
            }.invoke(null, encoded.code) as Long
            // The second method receives the mapped value, the position, DECODE_KEY and the code
            // of keyChar, so its result can depend on all four.
            decoded[index] = cachedMethod(1338015595) {
                val owner = LayoutInfo.resolveClass(
                    (TextUtils.indexOf("", "", 0) + 41959).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 2251,
                    29 - View.getDefaultSize(0, 0),
                ) as Class<*>
                owner.getMethod(
                    methodName(0, 2, 0),
                    Long::class.java,
                    Long::class.java,
                    Long::class.java,
                    Int::class.java,
                )
            }.invoke(null, mapped, index.toLong(), DECODE_KEY, keyChar.code) as Long
            cachedMethod(-1823624623) {
                val owner = LayoutInfo.resolveClass(
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    2172 - TextUtils.indexOf("", ""),
                    79 - TextUtils.getTrimmedLength(""),
                ) as Class<*>
                owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }.invoke(null, cursor, cursor)
        }

        val chars = CharArray(length)
        // The cursor is reset before the second pass, which uses the same cached method to move it
        // forward.
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            // Only the low 16 bits of each Long are kept, because it is narrowed first to Int and
            // then to Char.
            chars[index] = decoded[index].toInt().toChar()
            // This uses the same id as the first loop, so once the first loop has run, this lookup
            // lambda is never run.
            cachedMethod(-1823624623) {
                val owner = LayoutInfo.resolveClass(
                    Color.alpha(0).toChar(),
                    2171 - TextUtils.lastIndexOf("", '0', 0, 0),
                    79 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ) as Class<*>
                owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }.invoke(null, cursor, cursor)
        }
        return String(chars)
    } catch (e: Throwable) {
        // Reflective failures arrive wrapped, so the cause is thrown when there is one and the
        // caller sees the underlying exception.
        throw e.cause ?: e
    }
}

/** Returns the method cached under [id], looking it up and caching it on first use. */
private inline fun cachedMethod(id: Int, lookup: () -> Method): Method {
    // The cache is keyed only by id and shared by every call site, so each id must stand for
    // exactly one method.
    val cache = LayoutInfo.methodCache
    var method = cache[id]
    // A missing entry runs the lookup once and stores the result. Later calls with the same id
    // skip the lookup.
    if (method == null) {
        method = lookup()
        cache[id] = method
    }
    return method as Method
}

/** Builds a reflective method name from [methodNameBytes]. */
private fun methodName(offset: Int, start: Int, lengthFactor: Int): String {
    // lengthFactor 0 gives a one-byte name, and each extra step adds three bytes.
    val length = lengthFactor * 3 + 1
    // The first byte is start + 97, so start 3 gives 100.
    var value = start + 97
    var position = 3 - offset * 4
    val data = methodNameBytes
    val bytes = ByteArray(length)
    // If the table is null, the first byte is raised by length. When length is 1, the loop returns
    // before the table is ever read.
    if (data == null) {
        value += length
    }
    var count = 0
    // Each step writes the running value as a byte and then adds the next table byte. Because
    // position starts at 3 - offset * 4 and is incremented before the read, offset 0 reads index 4
    // first.
    while (true) {
        bytes[count++] = value.toByte()
        position++
        if (count == length) {
            // ISO-8859-1 maps each byte to exactly one char, so the name is exactly length
            // characters long.
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += data!![position]
    }
}
