/*
 * Shows a list of numbered document rows, each with an underlined view-document link that passes
 * the row's zero-based position to the callback. Rows hold no data beyond their index, because the
 * item count is just a stored number; updatedNumberOfDocs changes that number and redraws the
 * whole list.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesDocsRvItemBinding

class DocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updatedNumberOfDocs(number: Int) {
        // Skips the full redraw when the count is unchanged.
        if (this.numberOfDocs != number) {
            this.numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val itemBinding: OnboardSdkAesDocsRvItemBinding,
        private val onViewDocumentClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            with(itemBinding.root.context) {
                // The title shows position + 1, so row 0 reads as document 1.
                itemBinding.title.text = getString(R.string.onboard_sdk_aes_documents_list_item_title, position + 1)
                val str = SpannableString(getString(R.string.onboard_sdk_aes_documents_list_item_view_doc))
                // The span covers the text from 0 to its full length, so the whole link is
                // underlined.
                str.setSpan(UnderlineSpan(), 0, str.length, 0)
                itemBinding.viewDocument.text = str
            }

            // The listener is replaced on every bind, so a recycled holder reports its current
            // position rather than an earlier one.
            itemBinding.viewDocument.setOnClickListener {
                onViewDocumentClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(OnboardSdkAesDocsRvItemBinding.inflate(inflater, parent, false), onViewDocumentClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return numberOfDocs
    }
}
