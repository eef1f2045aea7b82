/*
 * Shows conference chat messages in a RecyclerView, picking one of two bubble layouts per message
 * from its role and filling each with the text, a formatted date and time, and, for the user's own
 * messages, a round avatar loaded from a file. The adapter reads the list it was given directly,
 * so a caller adds messages to that list and then calls onNewChatMessage to redraw the rows.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so additions made by the owner appear only after
     * onNewChatMessage triggers a rebind.
     */
    private List<VideoConferenceChatMessage> messages;

    /**
     * Image for user messages, read from disk on every bind because Glide's memory and disk caches
     * are both turned off below.
     */
    private final File avatarFile;

    public ChatAdapter(List<VideoConferenceChatMessage> messages, File avatarFile) {
        this.messages = messages;
        this.avatarFile = avatarFile;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The role's ordinal doubles as the view type, so the enum's order must match the switch
        // in onCreateViewHolder: ordinal 0 gives the interviewer layout, 1 the user layout.
        return messages.get(position).role.ordinal();
    }

    @NonNull
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // View type 0 is the interviewer's message, 1 the user's own message
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_user, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatAdapter.ViewHolder holder, int position) {
        holder.messageText.setText(messages.get(position).text);
        // Date and time come from the same timestamp, split into two text views by the two
        // formatters.
        holder.dateText.setText(DateUtils.formatDate(messages.get(position).timestamp));
        holder.timeText.setText(DateUtils.formatTime(messages.get(position).timestamp));

        // Only user rows load the avatar; skipping both caches means a replaced avatar file is
        // read again rather than served from an old cached copy.
        if (holder.getItemViewType() == 1) {
            Glide.with(holder.avatar)
                    .load(avatarFile)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.onboard_sdk_placeholder_face)
                    .into(holder.avatar);
        }
    }

    public void onNewChatMessage() {
        // Rebinds every row rather than inserting one, which also reloads the avatar in each
        // visible user row.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView messageText;
        public TextView dateText;
        public TextView timeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            messageText = itemView.findViewById(R.id.tvMessage);
            dateText = itemView.findViewById(R.id.tvDate);
            timeText = itemView.findViewById(R.id.tvTime);
        }
    }
}
