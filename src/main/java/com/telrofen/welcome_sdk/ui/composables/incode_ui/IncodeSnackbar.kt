/*
 * Draws a rectangular Material3 snackbar that shows a warning icon beside one line of text, with
 * an optional text button in its action slot. Every color, text size, font weight and font family
 * is read from resources on each composition, so apps can restyle it without touching the code.
 * The button label and the icon text come in through parameters, and clicking the button calls the
 * supplied callback. A private preview composable fills both texts from the no-network string
 * resources.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R

/**
 * [IncodeSnackbar] is a snackbar.
 *
 * This snackbar can be customized using the following resources:
 * - **Background Color**: [R.color.onboard_sdk_IncodeSnackbar_Background_Color]
 * - **Content Text Color**: [R.color.onboard_sdk_IncodeSnackbar_Content_TextColor]
 * - **Content Text Size**: [R.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize]
 * - **Content Font Weight**: [R.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight]
 * - **Content Font Family**: [R.font.onboard_sdk_IncodeSnackbar_Content_FontFamily]
 * - **Action Text Color**: [R.color.onboard_sdk_IncodeSnackbar_Action_TextColor]
 * - **Action Text Size**: [R.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize]
 * - **Action Font Weight**: [R.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight]
 * - **Action Font Family**: [R.font.onboard_sdk_IncodeSnackbar_Action_FontFamily]
 *
 * These resources can also be overridden:
 *  - **Warning Icon**: [R.drawable.onboard_sdk_snackbar_icon_warn]
 *  - **Content Text**: [R.string.onboard_sdk_no_network_snackbar_content_text]
 *  - **Action Text**: [R.string.onboard_sdk_no_network_snackbar_action_text]
  */
@Preview
@Composable
private fun PreviewIncodeSnackbar() {
    // The action-text resource goes into message, which becomes the button label, and the
    // content-text resource goes into actionText, which is shown beside the icon.
    IncodeSnackbar(
        message = stringResource(id = R.string.onboard_sdk_no_network_snackbar_action_text),
        onActionClick = { },
        actionText = stringResource(id = R.string.onboard_sdk_no_network_snackbar_content_text)
    )
}

/**
 * @param message text of the action button; no action button is shown when null
 * @param actionText text shown next to the warning icon
 */
@Composable
fun IncodeSnackbar(
    message: String?,
    onActionClick: () -> Unit,
    actionText: String,
) {
    // Styling is resolved in two groups, content text first and action button second, and each
    // value is looked up again on every recomposition.
    val containerColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val contentColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // dimensionResource returns a Dp, and its bare number is reused as sp, so a resource that
    // resolves to 14dp becomes 14.sp.
    val contentTextSize = dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // The integer resource becomes the weight; FontWeight only accepts values from 1 to 1000 and
    // throws IllegalArgumentException for anything outside that range.
    val contentFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(
            R.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight
        )
    )
    // Each composition builds a new single-font FontFamily from the font resource.
    val contentFontFamily = FontFamily(
        Font(R.font.onboard_sdk_IncodeSnackbar_Content_FontFamily)
    )

    val actionTextColor = colorResource(id = R.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val actionTextSize = dimensionResource(id = R.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val actionFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(
            R.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight
        )
    )
    // The action font is built the same way as the content font, from its own font resource.
    val actionFontFamily = FontFamily(
        Font(R.font.onboard_sdk_IncodeSnackbar_Action_FontFamily)
    )

    // When message is null, the action lambda emits nothing, so the snackbar shows only the icon
    // and text.
    Snackbar(action = {
        if (message != null) {
            // Its fixed 88dp height matches the content row below, so the button and the text line
            // up vertically.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.height(88.dp)
            ) {
                TextButton(onClick = { onActionClick() }) {
                    Text(
                        text = message,
                        color = actionTextColor,
                        fontSize = actionTextSize,
                        fontWeight = actionFontWeight,
                        fontFamily = actionFontFamily
                    )
                }
                // Short labels get a 32dp trailing gap: "Retry" has 5 characters and gets the
                // spacer, while a 20-character label gets none and keeps that width for its own
                // text.
                if (message.length <= 14) Spacer(modifier = Modifier.width(32.dp))
            }
        }
    },
        shape = RectangleShape,
        containerColor = containerColor
    ) {
        // The content row holds the icon, a 12dp gap, then the text.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.height(88.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.onboard_sdk_snackbar_icon_warn),
                contentDescription = stringResource(
                    id = R.string.onboard_sdk_no_network_snackbar_warning_icon_content_description
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The text stays on one line and is cut with an ellipsis once it runs out of room
            // beside the action button.
            Text(
                text = actionText,
                color = contentColor,
                fontSize = contentTextSize,
                fontFamily = contentFontFamily,
                fontWeight = contentFontWeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
