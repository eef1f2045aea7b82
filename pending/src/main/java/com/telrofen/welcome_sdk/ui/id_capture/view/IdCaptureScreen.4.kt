package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

// Title block of the capture screen: an optional icon (or a fixed gap when there is none),
// the title and an optional subtitle, bottom-aligned in a column as tall as the capture area.
@Composable
private fun TopInfo(
    title: String,
    subtitle: String?,
    smallIcon: Int?
) {
    // Height follows the capture area, given in pixels and converted to dp, so this block lines up
    // with it.
    Column(
        modifier = Modifier
            .height(captureHeight().pxToDp())
            .fillMaxWidth(0.88f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights split spare height 2:1 with the spacer below, so 300dp of spare space puts
        // 200dp above the text and 100dp beneath.
        Spacer(modifier = Modifier.weight(1f))
        if (smallIcon == null) {
            // With no icon, a fixed 60dp gap holds its place; the icon itself takes 32dp plus 18dp
            // of bottom padding.
            Spacer(modifier = Modifier.height(60.dp))
        } else {
            Image(
                painter = painterResource(id = smallIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = IncodeTheme.Typography.titleStyle(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = IncodeTheme.Typography.subtitleStyle().copy(
                    color = IncodeTheme.Color.getSubtitleTextColor()
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Lower half-share of the spare height.
        Spacer(modifier = Modifier.weight(0.5f))
    }
}
