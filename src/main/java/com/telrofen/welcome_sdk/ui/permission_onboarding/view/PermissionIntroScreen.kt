/*
 * Renders the permission onboarding intro screen as a scrollable Compose column. It shows titles
 * and a subtitle from string resources, then a mocked permission dialog with a looping Lottie hint
 * drawn at coordinates derived from the dialog's layout, then two note lines. The second note line
 * joins three resource fragments with separators that decodeString builds at runtime. decodeString
 * rebuilds characters from charTable through methods looked up by reflection, caches those methods
 * in ClassResolver.methodCache, and then applies rotation, reversal and shift steps. decodeName
 * supplies some of those method names from nameBytes.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.pxToDp
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import java.lang.reflect.Method

/**
 * Source characters that decodeString slices and maps; every call reads it but never changes it.
 */
private val charTable = charArrayOf()
/**
 * Byte deltas that decodeName adds up to build member names.
 */
private val nameBytes = byteArrayOf()

@Composable
@Preview
private fun PreviewIntroScreen() {
    // Preview with a no-op event handler, so dialog interactions do nothing here.
    PermissionIntroScreen {

    }
}

/**
 * onEvent is handed to MockedPermissionDialog as is, so the caller handles every dialog
 * interaction; the only local state is the remembered layout coordinates.
 */
@Composable
fun PermissionIntroScreen(
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    val title = stringResource(R.string.onboard_sdk_permission_main_title)
    val titleLine2 = stringResource(R.string.onboard_sdk_permission_camera_main_title_line2)
    val subTitle = stringResource(R.string.onboard_sdk_permission_main_subtitle)
    val note = stringResource(R.string.onboard_sdk_permission_main_note)
    val noteLine2 = stringResource(R.string.onboard_sdk_permission_main_note_line2_p1)
    val noteLine2part2 = stringResource(R.string.onboard_sdk_permission_main_note_line2_p2)
    val noteLine2part3 = stringResource(R.string.onboard_sdk_permission_main_note_line2_p3)

    // The background is applied before the paddings, so it also covers the padded and system bar
    // areas; scrolling is applied inside those paddings.
    Column(
        Modifier
            .background(IncodeTheme.Color.background)
            .fillMaxSize()
            .padding(horizontal = 46.dp)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier.padding(top = 70.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title
        )
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = titleLine2,
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.primary)
        )
        Text(
            text = subTitle,
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.body
        )
        Spacer(Modifier.height(46.dp))
        Box(Modifier.wrapContentSize()) {
            // remember keeps the coordinates across recompositions; each callback below copies the
            // current value, so reporting one set of coordinates keeps the other, and assigning a
            // new object triggers recomposition.
            val layoutDirections = remember { mutableStateOf(MockDialogLayoutDirections()) }

            MockedPermissionDialog(
                onPositioned = { coordinates ->
                    layoutDirections.value = layoutDirections.value.copy(dialogCoordinates = coordinates)
                },
                onAllowButtonPositioned = { coordinates ->
                    layoutDirections.value = layoutDirections.value.copy(buttonCoordinates = coordinates)
                },
                onEvent = onEvent
            )

            // The hint animation is placed only once both layouts have been measured
            if (layoutDirections.value.isReady) {
                // Loads the raw Lottie resource, which is only requested after the layout is
                // ready.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        R.raw.onboard_sdk_permission_circle_here
                    )
                )
                // An iteration count of Int.MAX_VALUE makes the hint loop for as long as the
                // screen is shown.
                val progress by animateLottieCompositionAsState(
                    composition,
                    iterations = Int.MAX_VALUE
                )
                val circleCoordinates = layoutDirections.value.circleCoordinates
                // Modifier.offset takes Dp, so the pixel coordinates are converted with pxToDp;
                // the 100 dp box is positioned from its top-left corner.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .offset(pxToDp(circleCoordinates.x), pxToDp(circleCoordinates.y))
                        .size(100.dp),
                    maintainOriginalImageBounds = true,
                    contentScale = ContentScale.Fit,
                    clipToCompositionBounds = true
                )
            }
        }

        // The two weighted spacers share any leftover column height equally around the note block.
        Spacer(Modifier.weight(1f))
        // maxLines = 1 keeps the first note on a single line, clipping anything longer.
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = note,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = IncodeTheme.Typography.caption.copy(color = IncodeTheme.Color.highlight)
        )
        // Builds noteLine2, a separator, noteLine2part2 in the highlight color, a second
        // separator, then noteLine2part3; only the middle fragment is styled.
        val annotatedString = buildAnnotatedString {
            append(noteLine2)
            // decodeString writes its result into out[0] instead of returning it, and the cast on
            // the next line relies on that slot holding a String.
            val separator = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), true, "", separator)
            // intern returns the canonical instance of the string; the text that is appended is
            // the same either way.
            append((separator[0] as String).intern())
            withStyle(SpanStyle(color = IncodeTheme.Color.highlight)) {
                append(noteLine2part2)
            }
            val separator2 = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), true, "", separator2)
            append((separator2[0] as String).intern())
            append(noteLine2part3)
        }
        Text(
            text = annotatedString,
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.caption
        )
        Spacer(Modifier.weight(1f))
    }
}

// Restores an encoded string constant from the character table.
private fun decodeString(data: IntArray, reverse: Boolean, key: String?, out: Array<Any?>) {
    // A null key leaves keyBytes null, which skips the whole per-character key step below.
    val keyBytes = key?.toByteArray(charset(""))
    val cursor = CharCursor()
    // data is read positionally as start, length, shift and rotation; start and length select the
    // slice of the mapped table that is decoded.
    val start = data[0]
    val length = data[1]
    val shift = data[2]
    val rotation = data[3]

    var table = charTable
    val mapped = CharArray(table.size)
    // Each table character is passed through a static Int-taking method found by reflection; the
    // method is stored in the shared cache under a fixed key, so later calls skip the lookup.
    for (index in table.indices) {
        mapped[index] = try {
            var method = ClassResolver.methodCache[-1648292243]
            if (method == null) {
                method = (ClassResolver.resolve(
                    (Color.argb(0, 0, 0, 0) + 3931).toChar(),
                    Color.green(0) + 152,
                    TextUtils.indexOf("", '0', 0, 0) + 57
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ClassResolver.methodCache[-1648292243] = method
            }
            (method as Method).invoke(null, table[index].code) as Char
        } catch (e: Throwable) {
            // Unwraps the exception thrown by the invoked method, so its own error propagates
            // rather than the reflection wrapper.
            throw e.cause ?: e
        }
    }
    table = mapped

    var chars = CharArray(length)
    // Copies table[start, start + length) into a fresh working buffer.
    System.arraycopy(table, start, chars, 0, length)
    if (keyBytes != null) {
        val result = CharArray(length)
        cursor.position = 0
        var previous = '\u0000'
        // The body never increments cursor.position; the reflective call at the end receives the
        // cursor as both arguments, and the loop only ends if that call advances the position.
        while (cursor.position < length) {
            val index = cursor.position
            // A key byte equal to 1 chooses the first of two reflective two-Int methods. Both
            // receive the current character and the previously decoded one, so each output depends
            // on the one before it.
            if (keyBytes[index].toInt() == 1) {
                result[index] = try {
                    var method = ClassResolver.methodCache[802804090]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ClassResolver.resolve(
                            (51218 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 2926,
                            30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache[802804090] = method
                    }
                    (method as Method).invoke(null, chars[index].code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                result[index] = try {
                    var method = ClassResolver.methodCache[1644169121]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ClassResolver.resolve(
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            KeyEvent.normalizeMetaState(0) + 208,
                            38 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache[1644169121] = method
                    }
                    (method as Method).invoke(null, chars[index].code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // previous holds the decoded character, not the input character, which chains the next
            // step to this result.
            previous = result[cursor.position]
            try {
                var method = ClassResolver.methodCache[1436091114]
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = ClassResolver.resolve(
                        (43921 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 2822,
                        30 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0x33, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ClassResolver.methodCache[1436091114] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = result
    }
    // Rotates the buffer left by rotation places; for example, "abcde" with rotation 2 gives split
    // 3, and the result is "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reverses the buffer, running after the rotation; swapping these two steps would produce
    // different text.
    if (reverse) {
        val reversed = CharArray(length)
        cursor.position = 0
        while (cursor.position < length) {
            reversed[cursor.position] = chars[length - cursor.position - 1]
            cursor.position++
        }
        chars = reversed
    }
    // Subtracts shift from every character; for example, 'd' with shift 3 becomes 'a'. data[2] is
    // the same value as shift.
    if (shift > 0) {
        cursor.position = 0
        while (cursor.position < length) {
            chars[cursor.position] = chars[cursor.position] - data[2]
            cursor.position++
        }
    }
    // The result is passed back through the caller's one-element array.
    out[0] = String(chars)
}

// Builds a reflective member name from the name byte table.
private fun decodeName(start: Short, count: Int, offset: Int, out: Array<Any?>) {
    // Produces count * 4 + 1 characters; for example, count 1 yields 5 characters and reads 4
    // bytes from nameBytes.
    val size = count * 4 + 1
    // The first character code is 122 - offset; each later code adds the next signed byte, so
    // negative bytes step the code down.
    var current = 122 - offset
    // Reading begins at index start * 3 + 4 in nameBytes.
    var index = start * 3 + 4
    val source = nameBytes
    val bytes = ByteArray(size)
    val last = size - 1
    var position = 0
    while (true) {
        // toByte keeps only the low 8 bits of the running sum; the mask with 0xff on output maps
        // each byte back to a character in 0..255.
        bytes[position] = current.toByte()
        if (position == last) {
            out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
            return
        }
        // Advances only after the last-position check, so exactly size - 1 bytes are read from
        // source.
        current += source[index]
        index++
        position++
    }
}
