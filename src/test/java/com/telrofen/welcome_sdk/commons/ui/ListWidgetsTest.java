package com.telrofen.welcome_sdk.commons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.adapter.FormAdapter;
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void formSpinnerShowsTheHintFirstThenTheValues() {
        FormAdapter adapter = new FormAdapter(context, new String[]{"Single", "Married"}, "Marital status");
        assertEquals(3, adapter.getCount());
        TextView hint = (TextView) adapter.getView(0, null, parent);
        assertEquals("Marital status", hint.getHint().toString());
        assertEquals("", hint.getText().toString());
        TextView reused = (TextView) adapter.getView(1, hint, parent);
        assertEquals("Single", reused.getText().toString());
        assertEquals("", reused.getHint().toString());
        assertEquals(0, reused.getPaddingLeft());

        FormAdapter startAligned = new FormAdapter(context, new String[]{"Single", "Married"}, "Marital status", (byte) 0);
        TextView row = (TextView) startAligned.getDropDownView(2, null, parent);
        assertEquals("Married", row.getText().toString());
        int padding = context.getResources().getDimensionPixelSize(R.dimen.onboard_sdk_ekyc_form_text_padding);
        assertEquals(padding, row.getPaddingLeft());
        assertEquals(padding, row.getPaddingRight());
    }

    @Test
    public void checkboxRowReportsItsPositionThenToggles() {
        List<String> clicks = new ArrayList<>();
        CheckboxRecyclerViewAdapter.MyViewHolder[] holder = new CheckboxRecyclerViewAdapter.MyViewHolder[1];
        CheckboxRecyclerViewAdapter adapter = new CheckboxRecyclerViewAdapter(new String[]{"Email", "SMS"},
                (view, position) -> clicks.add(position + " " + holder[0].checkBox.isChecked()));
        assertEquals(2, adapter.getItemCount());
        holder[0] = (CheckboxRecyclerViewAdapter.MyViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder[0], 1);
        assertEquals("SMS", holder[0].text.getText().toString());

        holder[0].itemView.performClick();
        assertTrue(holder[0].checkBox.isChecked());
        holder[0].itemView.performClick();
        assertFalse(holder[0].checkBox.isChecked());
        holder[0].itemView.performClick();
        adapter.onBindViewHolder(holder[0], 0);
        assertFalse(holder[0].checkBox.isChecked());
        holder[0].itemView.performClick();
        assertEquals(List.of("1 false", "1 true", "1 false", "0 false"), clicks);
    }
}
