/*
 * Shows VideoSelfieIntroCheck entries in a RecyclerView. Each row is inflated from
 * OnboardSdkVideoSelfieChecksItemBinding and shows the check's label string resource and icon. The
 * list only grows, through addItems, which appends and reports just the inserted range. The row at
 * the final position hides its divider.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

@StabilityInferred(parameters = 0)
class VideoSelfieChecksAdapter :
    RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {
    private val items: MutableList<VideoSelfieIntroCheck> = mutableListOf()

    override fun onBindViewHolder(holder: VideoSelfieChecksViewHolder, position: Int) {
        val item = items[position]
        // True only for the final position, which is how bind decides to hide the divider.
        val isLastItem = items.size - 1 == position
        holder.bind(item, isLastItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoSelfieChecksViewHolder {
        val binding =
            OnboardSdkVideoSelfieChecksItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoSelfieChecksViewHolder(binding)
    }

    fun addItems(checks: List<VideoSelfieIntroCheck>) {
        items.addAll(checks)
        // The inserted range starts at the old size. For example, 3 existing items plus 2 checks
        // gives size 5, so the range starts at 3 and has a count of 2.
        notifyItemRangeInserted(items.size - checks.size, checks.size)
    }

    override fun getItemCount(): Int = items.size

    @StabilityInferred(parameters = 0)
    class VideoSelfieChecksViewHolder(val binding: OnboardSdkVideoSelfieChecksItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(videoSelfieCheck: VideoSelfieIntroCheck, isLastItem: Boolean) {
            // text is a string resource id resolved through the row's context, and icon is a
            // drawable resource id.
            binding.label.text = binding.root.context.getString(videoSelfieCheck.text)
            binding.icon.setImageResource(videoSelfieCheck.icon)

            if (isLastItem) {
                binding.divider.visibility = View.GONE
            }
        }
    }
}
