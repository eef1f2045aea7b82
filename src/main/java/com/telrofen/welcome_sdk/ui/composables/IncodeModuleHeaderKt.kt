/*
 * Draws a fixed-height header row with a logo centred across the full width and a close button
 * pinned to the end edge. The caller supplies onClick, which runs when the close area is tapped.
 * The modifier parameter is applied before the header's own sizing and padding.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * Renders the header with a no-op click handler so it can be shown in IDE preview tooling.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewIncodeModuleHeader() {
    IncodeModuleHeader(onClick = {})
}

/**
 * The opt-in is required because invisibleToUser is an experimental semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Padding is applied before height, so the 40dp applies inside it and the row is 56dp tall
    // overall, including 8dp above and below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 8.dp)
            .height(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The logo is decorative and hidden from accessibility services
        Image(
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Center)
                .semantics { invisibleToUser() },
            painter = painterResource(id = R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            contentScale = ContentScale.FillHeight
        )
        // The click target is the whole 34dp square rather than just the icon, giving a larger tap
        // area at the end edge.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(34.dp)
                .align(Alignment.CenterEnd)
                .clickable(onClick = onClick),
        ) {
            // Tinting with the theme colour overrides the drawable's own colours, so the icon
            // follows IncodeTheme.
            Image(
                painter = painterResource(id = R.drawable.onboard_sdk_close_button),
                contentDescription = "",
                colorFilter = ColorFilter.tint(IncodeTheme.Color.closeButtonColor)
            )
        }
    }
}
