/*
 * Supplies spinner rows from a list of strings with a hint placed before them. The hint is shown
 * as greyed hint text and the other entries as normal text. The closed view and the drop-down view
 * share one inflate-or-reuse path and differ only in layout. A ViewHolder kept in each view's tag
 * sets the text on every bind, and sets alignment and padding only for start or end alignment.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telrofen.welcome_sdk.R

/**
 * The primary constructor is private, so alignment can only be center or text-start, as chosen by
 * the public overloads.
 */
internal class FormAdapter private constructor(
    context: Context,
    values: List<String>,
    hint: String,
    private val alignment: Int
) : ArrayAdapter<Any?>(context, R.layout.onboard_sdk_spinner_view) {

    private val inflater = context.getSystemService(LayoutInflater::class.java) as LayoutInflater
    /**
     * The hint sits at index 0, so three values give a count of 4, and positions 1 to 3 map to
     * values 0 to 2.
     */
    private val items = mutableListOf<String>().apply {
        add(element = hint)
        addAll(values)
    }

    constructor(
        context: Context,
        values: Array<String>,
        hint: String
    ) : this(context, values.toList(), hint, TextView.TEXT_ALIGNMENT_CENTER)

    // Overload that aligns the text to its start instead of centering it.
    constructor(
        context: Context,
        values: Array<String>,
        hint: String,
        marker: Byte
    ) : this(context, values.toList(), hint, TextView.TEXT_ALIGNMENT_TEXT_START)

    override fun getCount(): Int = items.size

    /**
     * Position 0 returns the hint string, not null.
     */
    override fun getItem(position: Int): Any? = getItemText(position)

    private fun getItemText(position: Int): String = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getOrCreateView(position, convertView, parent, R.layout.onboard_sdk_spinner_view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getOrCreateView(
            position,
            convertView,
            parent,
            R.layout.onboard_sdk_spinner_drop_down_view,
        )
    }

    private fun getOrCreateView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        @LayoutRes layoutId: Int,
    ): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            // Passing attachToRoot false leaves adding the row to the spinner itself.
            view = inflater.inflate(layoutId, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled view is expected to come from this adapter, so its tag holds a
            // ViewHolder.
            viewHolder = view.tag as ViewHolder
        }
        // Binding runs even for reused views, because they may still show another position's text.
        viewHolder.bind(getItemText(position), position, alignment)

        return view
    }

    private class ViewHolder(view: View) {
        /**
         * Both layouts must contain a TextView with id text, or this throws when the holder is
         * created.
         */
        private val textView: TextView = view.findViewById<TextView>(R.id.text)!!

        fun bind(item: String, position: Int, alignment: Int) {
            // The first item is the hint and is shown as such.
            if (position == 0) {
                textView.hint = item
                // Each branch clears the other field so a recycled row never shows both hint and
                // text.
                textView.text = ""
            } else {
                textView.hint = ""
                textView.text = item
            }

            // Centered adapters return here, keeping the layout's own alignment and padding.
            if (alignment != TextView.TEXT_ALIGNMENT_TEXT_START && alignment != TextView.TEXT_ALIGNMENT_TEXT_END) return

            val paddingHorizontal = textView.resources.getDimensionPixelSize(
                R.dimen.onboard_sdk_ekyc_form_text_padding,
            )
            textView.textAlignment = alignment
            // Only the horizontal padding is replaced; top and bottom keep the layout's values.
            textView.setPadding(
                paddingHorizontal,
                textView.paddingTop,
                paddingHorizontal,
                textView.paddingBottom
            )
        }
    }
}
