package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// A flag or other emoji shown in the style of the text beside it.
@Composable
fun EmojiView(emoji: String, style: TextStyle) {
    Text(text = emoji, style = style)
}
