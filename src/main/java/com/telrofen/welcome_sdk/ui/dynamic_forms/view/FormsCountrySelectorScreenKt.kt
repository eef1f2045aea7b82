/*
 * Renders a dynamic-forms question that asks the user to pick a country from a searchable
 * dropdown, with the answer submitted through a bottom button container. The screen and its search
 * field each collect the same view model state flow, so every state change recomposes both.
 * Typing, focus changes, item selection and clearing are all forwarded to the view model, which
 * owns the search text, the filtered options, the expanded flag and the chosen answer. The private
 * helpers at the end build the search icon's content description by reading characters from a
 * table and passing each through methods looked up by reflection and cached by integer key.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.RestrictTo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.setRecordSession
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlin.math.sign

/**
 * Byte table read only inside decodeName's loop, starting at sourceIndex, so a call whose length
 * is one never touches it.
 */
private val nameBytes = ByteArray(0)

// Character table read by decodeString.
private val encodedChars: CharArray = CharArray(1062).also { chars ->
    ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1062)
}

/**
 * Passed unchanged as the third long argument to the per-character method in decodeString, so
 * every character of every string is mixed with the same value.
 */
private const val CHAR_KEY = 1649273565233606734L

/**
 * Lays out the question text, the search field and, pushed to the bottom by a weighted spacer, the
 * button container; submitAnswer receives the state snapshot from the composition in which the
 * button was last built.
 */
@Composable
fun FormsCountrySelectorScreen(
    model: FormsCountrySelectorViewModel,
    showBackButton: Boolean,
    backgroundColorSplit: Boolean,
    submitAnswer: (FormsCountrySelectorUiState) -> Unit
) {
    val screenState = model.state.collectAsState().value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = screenState.questionText,
            style = IncodeLegacyTheme.Typography.bold20,
        )
        Spacer(modifier = Modifier.height(16.dp))
        SearchableTextField(
            model,
        )
        // weight(1f) takes all leftover height in the Column, so the button container sits at the
        // bottom when the parent gives a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        BottomButtonContainer(
            showBackButton,
            backgroundColorSplit,
            screenState.hasAnswer(),
            { submitAnswer(screenState) },
        )
    }
}

/**
 * Bordered box holding a single-line search input and, beneath it, an animated list of filtered
 * countries; it collects the state itself rather than receiving it from the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchableTextField(
    model: FormsCountrySelectorViewModel,
) {
    val screenState = model.state.collectAsState().value
    // Remembered so the same source survives recomposition; it is shared by BasicTextField and the
    // decoration box so both see the same focus and press interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val focusMan = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                2.dp,
                IncodeLegacyTheme.Color.lightGrey,
                RoundedCornerShape(8.dp),
            ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))
            val answer = screenState.answer
            // Once an answer exists its flag replaces the search icon, so the leading slot
            // reflects the selection even while the text is being edited.
            if (answer != null) {
                EmojiView(answer.flagEmoji, IncodeLegacyTheme.Typography.regular16)
            } else {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = decodeString(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 516,
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        Color.green(0).toChar(),
                    ).intern(),
                    tint = IncodeLegacyTheme.Color.darkGrey,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Each keystroke goes to model.onTextChanged; the field shows only
            // screenState.searchedText, so the text changes on screen only after the model updates
            // its state.
            BasicTextField(
                value = screenState.searchedText,
                onValueChange = { model.onTextChanged(it) },
                textStyle = IncodeLegacyTheme.Typography.regular16.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                singleLine = true,
                interactionSource = interactionSource,
                modifier = Modifier
                    .background(
                        IncodeLegacyTheme.Color.white
                    )
                    .fillMaxWidth()
                    .onFocusChanged { model.onTextFieldFocusChanged(it.isFocused) },
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = screenState.searchedText,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = { CountrySelectorHintText() },
                        trailingIcon = {
                            AnimatedVisibility(visible = screenState.searchedText.isNotEmpty()) {
                                IconButton(onClick = SearchableTextFieldClearClick(model, focusMan)) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            }
                        },
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                        container = {},
                    )
                },
            )
        }
        // The divider and list appear together only while the model reports the dropdown as
        // expanded.
        AnimatedVisibility(visible = screenState.isDropDownExpanded) {
            Divider(
                thickness = 2.dp,
                color = IncodeLegacyTheme.Color.lightGrey,
            )
            LazyColumn {
                // The list is driven by filteredOptions; an empty list shows just the divider.
                itemsIndexed(screenState.filteredOptions) { _, country ->
                    OptionItem(country) {
                        // Selection is sent to the model before focus is cleared, so the model
                        // already holds the answer when clearFocus triggers onFocusChanged(false)
                        // on the text field.
                        model.onItemSelected(country)
                        focusMan.clearFocus()
                    }
                }
            }
        }
    }
}

/**
 * One dropdown row: flag then name, with the whole padded row clickable and passing its own
 * country back to onClick.
 */
@Composable
private fun OptionItem(
    country: CountryUiState,
    onClick: (CountryUiState) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick(country) },
    ) {
        EmojiView(
            country.flagEmoji,
            IncodeLegacyTheme.Typography.regular16,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = country.name,
            style = IncodeLegacyTheme.Typography.regular16,
        )
    }
}

/**
 * Preview variants call the screen with view models from PreviewData; the Expanded and Selected
 * variants pass true flags to that factory, and all of them hide the back button and use an empty
 * submit callback.
 */
@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormsCountrySelectorScreen_Default() {
    FormsCountrySelectorScreen(PreviewData.getFormsCountrySelectorViewModel(), false, false) {}
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormsCountrySelectorScreen_Expanded() {
    FormsCountrySelectorScreen(PreviewData.getFormsCountrySelectorViewModel(true), false, false) {}
}

@RestrictTo(RestrictTo.Scope.TESTS)
@Preview(showSystemUi = true)
@Composable
private fun Preview_FormsCountrySelectorScreen_Selected() {
    FormsCountrySelectorScreen(PreviewData.getFormsCountrySelectorViewModel(true, true), false, false) {}
}

// Decodes a stored string from the character table through the SDK's reflective helpers.
private fun decodeString(offset: Int, length: Int, key: Char): String {
    try {
        // The loop counter lives in the session object's getDateOfExpiryCheckDigit field and is
        // moved forward only through advanceIndex, so each loop resets it to 0 before starting.
        val session = setRecordSession()
        val values = LongArray(length)
        session.getDateOfExpiryCheckDigit = 0
        while (session.getDateOfExpiryCheckDigit < length) {
            val index = session.getDateOfExpiryCheckDigit
            val encoded = encodedChars[offset + index]
            val methodCache = LayoutInfo.isDuplicateParentStateEnabled
            // Each reflective method is looked up once, stored under a fixed integer key, and
            // reused on later characters and calls.
            var readMethod = methodCache.get(-764543712)
            if (readMethod == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val helperClass = LayoutInfo.CipherOutputStream(
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    elapsedRealtimeNanos.sign + 2088,
                    -16777186 - Color.rgb(0, 0, 0),
                ) as Class<*>
                readMethod = helperClass.getMethod(decodeName(3, 0, 0), Int::class.javaPrimitiveType)
                methodCache.put(-764543712, readMethod)
            }
            // First step: the character's code goes through the cached single-int method, yielding
            // a Long.
            val read = (readMethod as Method).invoke(null, encoded.code) as Long
            var mixMethod = methodCache.get(1338015595)
            if (mixMethod == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val helperClass = LayoutInfo.CipherOutputStream(
                    (41960 - globalActionKeyTimeout.sign).toChar(),
                    2251 - Color.red(0),
                    -16777187 - Color.rgb(0, 0, 0),
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                mixMethod = helperClass.getMethod(
                    decodeName(2, 0, 0),
                    longType,
                    longType,
                    longType,
                    Int::class.javaPrimitiveType,
                )
                methodCache.put(1338015595, mixMethod)
            }
            // Second step: that Long, the character's index, CHAR_KEY and the key char's code go
            // through the cached four-argument method; the result is stored per index for the
            // second pass.
            values[index] = (mixMethod as Method).invoke(null, read, index.toLong(), CHAR_KEY, key.code) as Long
            advanceIndex(session)
        }
        // Second pass: each stored Long is narrowed to Int and then Char, so only its low 16 bits
        // reach the output.
        val chars = CharArray(length)
        session.getDateOfExpiryCheckDigit = 0
        while (session.getDateOfExpiryCheckDigit < length) {
            val index = session.getDateOfExpiryCheckDigit
            chars[index] = values[index].toInt().toChar()
            advanceIndex(session)
        }
        return String(chars)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions from the target in InvocationTargetException; rethrowing
        // the cause surfaces the original exception, and anything else is rethrown unchanged.
        throw e.cause ?: e
    }
}

/**
 * Moves decodeString's loop counter forward by invoking a cached static method with the session
 * passed as both arguments.
 */
private fun advanceIndex(session: setRecordSession) {
    val methodCache = LayoutInfo.isDuplicateParentStateEnabled
    var advanceMethod = methodCache.get(-1823624623)
    if (advanceMethod == null) {
        val helperClass = LayoutInfo.CipherOutputStream(
            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
            2172 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            79 - View.MeasureSpec.makeMeasureSpec(0, 0),
        ) as Class<*>
        advanceMethod = helperClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
        methodCache.put(-1823624623, advanceMethod)
    }
    (advanceMethod as Method).invoke(null, session, session)
}

// Builds a short helper method name from a base byte and the name table.
private fun decodeName(base: Byte, count: Byte, start: Int): String {
    // With start 0 reading begins at index 4 of nameBytes; each unit of start moves the first read
    // four bytes earlier.
    var sourceIndex = 4 - start * 4
    // The output length is 1 - 4 * count, so count 0 gives one byte and the loop below never runs.
    val length = 1 - count * 4
    // The first output byte is base plus 97; each later byte adds the next nameBytes entry to the
    // running value, so the table holds differences between successive bytes rather than the bytes
    // themselves.
    var value = base + 97
    val out = ByteArray(length)
    val last = length - 1
    var position = 0
    out[position] = value.toByte()
    while (position != last) {
        position++
        value += nameBytes[sourceIndex]
        sourceIndex++
        out[position] = value.toByte()
    }
    // ISO-8859-1 maps each byte straight to the character with the same code, so the result has
    // exactly length characters.
    return String(out, Charsets.ISO_8859_1)
}
