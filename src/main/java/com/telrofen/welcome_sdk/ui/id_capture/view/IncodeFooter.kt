@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * Footer row with a checkmark icon, a centered caption and the logo.
 */
@Composable
fun IncodeFooter(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            // This view does not contain useful information and it should be not read by screen reader
            modifier = Modifier.semantics(mergeDescendants = false) {
                invisibleToUser()
            }
        )

        Text(
            text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier
                .padding(horizontal = 4.dp)
                // This view does not contain useful information and it should be not read by screen reader
                .semantics(mergeDescendants = false) {
                    invisibleToUser()
                },
            style = IncodeTheme.Typography.label,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .offset(x = 0.dp, y = (-1).dp)
                // This view does not contain useful information and it should be not read by screen reader
                .semantics(mergeDescendants = false) {
                    invisibleToUser()
                }
        )
    }
}


@Preview
@Composable
private fun PreviewIncodeFooter() {
    IncodeFooter()
}
