/*
 * Builds, entirely in code, a row with a small data-protection icon followed by a label whose text
 * highlights one section of a longer string. Both children get generated ids in their field
 * initialisers, which run before init, so the constraints in init can refer to each other's ids.
 * Wrap-content sizing and a packed horizontal chain between the parent edges keep the two views
 * adjacent, with the label vertically aligned to the icon.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.views.IncodeTextView

class DataProtectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val dataProtectionIcon: ImageView = ImageView(context).apply {
        id = View.generateViewId()
    }

    private val label: IncodeTextView = IncodeTextView(context).apply {
        id = View.generateViewId()
    }

    /**
     * Passes the full label string and the section to highlight to StringUtils, which builds the
     * spannable. The result is assigned once as the label's text in init.
     */
    private fun buildDescriptionText(context: Context): SpannableString {
        val spannableStringWithHighlightedSection = StringUtils.getSpannableStringWithHighlightedSection(
            context.getString(R.string.onboard_sdk_intro_data_protected_label),
            context.getString(R.string.onboard_sdk_intro_data_protected_highlighted_text),
            context
        )
        return spannableStringWithHighlightedSection
    }

    init {
        val marginSize = context.resources.getDimension(R.dimen.onboard_sdk_standard_margins).toInt()
        // iconSize is used only below, as the label's start and end padding. The icon itself stays
        // wrap_content.
        val iconSize = LayoutUtils.convertDpToPx(context, 10f).toInt()
        val dataProtectionIconParams: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 0 + marginSize
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                // endToStart on the icon and startToEnd on the label link the two views into one
                // chain. The packed style, set on the icon as the chain head, keeps them together
                // as a group.
                endToStart = label.id
            }
        dataProtectionIcon.adjustViewBounds = true
        dataProtectionIcon.setImageResource(R.drawable.onboard_sdk_intro_data_protection)
        dataProtectionIcon.contentDescription = null
        // The icon is hidden from accessibility services, so screen readers announce only the
        // label.
        dataProtectionIcon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        addView(dataProtectionIcon, dataProtectionIconParams)
        val labelParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = 0 + marginSize
            startToEnd = dataProtectionIcon.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = dataProtectionIcon.id
            bottomToBottom = dataProtectionIcon.id
        }
        TextViewCompat.setTextAppearance(label, R.style.onboard_sdk_LabelBig)
        label.setPaddingRelative(0 + iconSize, 0, 0 + iconSize, 0)
        label.text = buildDescriptionText(context)
        addView(label, labelParams)
    }
}
