/*
 * Draws a rounded primary button that is navy while pressed, blue otherwise and light grey when
 * disabled. Setting the loading flag disables the button and shows a white spinner in place of the
 * label. The label's style is kept in remembered state and gets smaller after each layout that
 * overflows the button width.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

@Composable
fun IncodeButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // This source is also passed to Button, so the pressed state collected from it follows the
    // button's own touches and recolours the container during a press.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val colors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed) IncodeLegacyTheme.Color.navy else IncodeLegacyTheme.Color.blue,
        disabledContainerColor = IncodeLegacyTheme.Color.lightGrey
    )
    val textStyle = IncodeLegacyTheme.Typography.bold16
    // The style is remembered once, so a later change to the theme's bold style does not reach a
    // label that is already shown.
    var textStyleState by remember { mutableStateOf(textStyle) }
    var shouldBeSet by remember { mutableStateOf(false) }
    // Loading wins over the enabled argument: with enabled true and isLoading true, clicks are
    // still blocked.
    val isEnabled = enabled && !isLoading
    Button(
        modifier = modifier
            .defaultMinSize(minWidth = 240.dp, minHeight = 60.dp),
        shape = RoundedCornerShape(32.dp),
        colors = colors,
        interactionSource = interactionSource,
        onClick = onClick,
        enabled = isEnabled
    ) {
        if (!isLoading) {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 12.dp, horizontal = 0.dp),
                style = textStyleState,
                onTextLayout = { textLayoutResult ->
                    // Shrinks the label while it overflows the button width
                    if (textLayoutResult.didOverflowWidth) {
                        // Each overflow cuts the size by 10 percent, for example 16sp to 14.4sp
                        // and then 12.96sp. Every change to the state causes a new layout, and
                        // this repeats until the text fits.
                        textStyleState =
                            textStyleState.copy(fontSize = textStyleState.fontSize * 0.9)
                    } else {
                        shouldBeSet = true
                    }
                }
            )
        } else {
            // Vertical centring comes from the row scope of Button's content.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterVertically),
                color = IncodeLegacyTheme.Color.white,
                trackColor = Color.Transparent
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIncodeButtonPrimary() {
    // Previews the default state, enabled and not loading, with an empty label.
    IncodeButtonPrimary(text = "", enabled = true, onClick = {})
}
