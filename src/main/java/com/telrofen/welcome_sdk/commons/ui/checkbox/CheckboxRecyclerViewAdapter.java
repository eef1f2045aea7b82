/*
 * Shows a fixed array of strings as a RecyclerView list of checkbox rows and reports taps to a
 * CheckboxRecyclerViewClickListener. onCreateViewHolder inflates the
 * onboard_sdk_checkbox_list_item layout into a MyViewHolder that shares the adapter's listener.
 * onBindViewHolder sets the holder's label from its position, resets its checkbox to the adapter's
 * checked value and stores the position on the holder. A tap on the row goes to
 * MyViewHolder.onClick, which reports the stored position to the listener and then toggles the
 * box. Check state lives only in the bound views, so a reused row comes back unchecked when it is
 * bound again.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.telrofen.welcome_sdk.R;

public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter {

    // Counters driving the control-flow checks in the methods below
    private static int branchCounter = 0;
    private static int branchState = 1;

    /**
     * Always false, because the constructor sets it that way. Each bind therefore clears any
     * toggle that a reused view still carried.
     */
    private final boolean checked;
    /**
     * Labels indexed by adapter position; the array's length is the item count, so a null array
     * would throw in getItemCount.
     */
    private final String[] items;
    private final CheckboxRecyclerViewClickListener listener;

    public CheckboxRecyclerViewAdapter(String[] items, CheckboxRecyclerViewClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.checked = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = branchCounter + 15;
        branchState = i % 128;
        int i2 = i % 2;
        MyViewHolder myViewHolder = inflateViewHolder(parent);
        int i3 = branchCounter + 53;
        branchState = i3 % 128;
        if ((i3 % 2 == 0 ? '\b' : '_') != '\b') {
            return myViewHolder;
        }
        throw null;
    }

    private MyViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.onboard_sdk_checkbox_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view, listener);
        int i = branchCounter + 123;
        branchState = i % 128;
        int i2 = i % 2;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = branchCounter + 71;
        branchState = i % 128;
        int i2 = i % 2;
        bindItem((MyViewHolder) holder, position);
        if (i2 == 0) {
            int i4 = 82 / 0;
        }
        int i3 = branchState + 73;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private void bindItem(MyViewHolder holder, int position) {
        int i = branchState + 51;
        branchCounter = i % 128;
        int i1 = i % 2;
        // position must lie within items, otherwise an ArrayIndexOutOfBoundsException is thrown;
        // RecyclerView only binds positions below getItemCount.
        holder.text.setText(items[position]);
        holder.checkBox.setChecked(checked);
        // Stored so the click handler can report which item was tapped; for example, binding
        // position 3 makes a later tap on that row report 3.
        holder.position = position;
        int i2 = branchState + 99;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public int getItemCount() {
        boolean z;
        int i = branchCounter + 89;
        branchState = i % 128;
        int i2 = i % 2;
        int length = items.length;
        boolean z2 = true;
        if (i2 != 0) {
            z2 = false;
        }
        if (z2) {
            throw null;
        }
        int i3 = branchState + 15;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return length;
        }
        int i4 = 75 / 0;
        return length;
    }

    /**
     * Holds a row's label and checkbox and turns clicks on the row into listener calls carrying
     * the last bound position.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Counters driving the control-flow checks in onClick
        private static int branchCounter = 0;
        private static int branchState = 1;

        private final CheckboxRecyclerViewClickListener listener;
        public CheckBox checkBox;
        public TextView text;
        /**
         * Public and mutable; in this adapter only bindItem writes it.
         */
        public int position;


        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener listener) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);

            this.listener = listener;
            // The whole row receives the click, not just the checkbox.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The exit call sits in finally, so it runs even when the listener throws.
            Callback.onClick_enter(v);
            try {
                int i = branchCounter + 111;
                branchState = i % 128;
                int i1 = i % 2;
                // The listener runs before the toggle, so while it is called the checkbox still
                // shows its state from before the tap.
                listener.onClick(v, position);
                checkBox.toggle();
                int i2 = branchState + 53;
                branchCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 80 / 0;
                }
            } finally {
                Callback.onClick_exit();
            }
        }
    }
}
