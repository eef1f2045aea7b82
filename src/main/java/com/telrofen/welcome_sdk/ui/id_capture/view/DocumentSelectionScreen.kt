/*
 * Renders the ID-capture step where the user chooses which document to scan: an identity card or a
 * passport. DocumentSelectionScreen stacks a back header, a title, two DocumentButton cards and a
 * footer in a full-screen column. Each card's click sends its own InitIdCaptureUiEvent through
 * onEvent, and the header reports back presses through onBack. The screen holds no state, so what
 * follows a selection is decided by whoever handles onEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

/**
 * The card's shadow and border both use this radius, so they follow the same rounded outline.
 */
private val cornerRadius = 26.dp

/**
 * Draws one tappable card with an icon on the left and a right-aligned title, subtitle and arrow
 * on the right, and runs onClick on tap. Modifier order matters here: the 22dp horizontal padding
 * comes before shadow and border, so both are drawn around the inset card rather than the full
 * width. The card's height is IntrinsicSize.Max, which gives the inner column a bounded height for
 * fillMaxHeight and its weighted spacer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DocumentButton(@DrawableRes icon: Int, @StringRes title: Int, @StringRes subtitle: Int, onClick: () -> Unit) = Card(
    onClick = { onClick() },
    modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth().padding(horizontal = 22.dp).shadow(12.dp, RoundedCornerShape(cornerRadius), spotColor = IncodeTheme.Color.shadow).border(1.dp, IncodeTheme.Color.cardBorder, RoundedCornerShape(cornerRadius)).semantics(mergeDescendants = true, properties = DocumentButtonSemanticsBlock),
    colors = CardDefaults.cardColors(containerColor = IncodeTheme.Color.cardBackground)
) {
    Row(modifier = Modifier.padding(start = 6.dp, top = 14.dp, end = 24.dp, bottom = 14.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.height(90.dp).align(Alignment.CenterVertically).semantics(properties = DocumentButtonHideFirst),
            contentScale = ContentScale.Inside,
        )
        Spacer(Modifier.weight(1f))
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth(),
                style = IncodeTheme.Typography.buttonText.copy(color = IncodeTheme.Color.textTitle, fontSize = 16.sp),
                textAlign = TextAlign.End,
            )
            Text(
                text = stringResource(subtitle),
                style = TextStyle.Default.copy(color = IncodeTheme.Color.textTitle, fontSize = 14.sp, fontWeight = FontWeight(450), fontFamily = IncodeTheme.Typography.body.fontFamily),
                modifier = Modifier.padding(top = 4.dp).fillMaxWidth().semantics(properties = DocumentButtonHideNested),
                textAlign = TextAlign.End,
            )
            // Takes up the column's spare height, so the arrow sits at the bottom of the card
            // while the title and subtitle stay at the top.
            Spacer(Modifier.weight(1f))
            // requiredHeight and requiredWidth fix the arrow at 22 by 44dp even when the parent
            // offers other constraints. clip comes before background so the fill takes the rounded
            // pill shape.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_arrow_right),
                contentDescription = "",
                modifier = Modifier.requiredHeight(22.dp).requiredWidth(44.dp).align(Alignment.End).clip(RoundedCornerShape(28.dp)).background(IncodeTheme.Color.iconArrowRight).semantics(properties = DocumentButtonHideNestedOther),
                contentScale = ContentScale.Inside,
            )
        }
    }
}

/**
 * The weighted spacers share the column's leftover height in the ratio 1 : 2 : 0.4. For example,
 * 340dp of free space gives 100dp above the title, 200dp between the title and the cards, and 40dp
 * above the footer. The fixed 22dp and 16dp spacers are not part of that split.
 */
@Composable
internal fun DocumentSelectionScreen(onEvent: (InitIdCaptureUiEvent) -> Unit, onBack: () -> Unit) = Column(modifier = Modifier.fillMaxSize().statusBarsPadding().background(IncodeTheme.Color.cardBackground), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
    IncodeModuleHeader(onClick = onBack)

    //region Title
    Spacer(Modifier.weight(1f))
    // Limited to 70% of the screen width, so a long title wraps into a narrower centred block.
    Text(
        text = stringResource(R.string.onboard_sdk_id_document_selection_title),
        modifier = Modifier.fillMaxWidth(0.7f),
        style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.textTitle),
        textAlign = TextAlign.Center,
    )
    //endregion


    //region Documents
    Spacer(Modifier.weight(2f))

    // Choosing this card sends IdentityCardSelected. The passport card below sends
    // PassportSelected through the same onEvent callback.
    DocumentButton(
        icon = R.drawable.onboard_sdk_documents_identity_card,
        title = R.string.onboard_sdk_id_document_selection_identity_card,
        subtitle = R.string.onboard_sdk_id_document_selection_identity_card_subtitle,
        onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected) },
    )

    // A fixed gap that keeps the two cards 22dp apart whatever the screen height.
    Spacer(Modifier.height(22.dp))

    DocumentButton(
        icon = R.drawable.onboard_sdk_documents_passport,
        title = R.string.onboard_sdk_id_document_selection_passport,
        subtitle = R.string.onboard_sdk_id_document_selection_passport_subtitle,
        onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected) },
    )
    //endregion



    Spacer(Modifier.weight(0.4f))
    // The 16dp spacer after the footer keeps it off the bottom edge.
    IncodeFooter()
    Spacer(Modifier.height(16.dp))
}

/**
 * Renders the screen only in the IDE preview, with PreviewDocumentSelectionScreenEvent and
 * PreviewDocumentSelectionScreenAction as its callbacks.
 */
@Preview
@Composable
private fun PreviewDocumentSelectionScreen() {
    DocumentSelectionScreen(
        onEvent = PreviewDocumentSelectionScreenEvent,
        onBack = PreviewDocumentSelectionScreenAction,
    )
}
