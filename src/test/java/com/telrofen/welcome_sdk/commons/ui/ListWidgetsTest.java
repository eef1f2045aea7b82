package com.telrofen.welcome_sdk.commons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.adapter.FormAdapter;
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyCanvas;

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void waveformRedrawsFiveBarsWhileStarted() throws InterruptedException {
        WaveformAnimationView view = new WaveformAnimationView(context, Robolectric.buildAttributeSet().build());
        view.start();
        awaitTicks(view);
        assertTrue(shadowOf(view).wasInvalidated());

        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(5, drawn.getRoundRectPaintHistoryCount());
        int color = context.getColor(R.color.onboard_sdk_Waveform);
        for (int i = 0; i < 5; i++) {
            ShadowCanvas.RoundRectPaintHistoryEvent bar = drawn.getDrawnRoundRect(i);
            assertEquals(7f, bar.right - bar.left, 0.001f);
            assertEquals(i * 17f, bar.left - drawn.getDrawnRoundRect(0).left, 0.001f);
            float height = bar.bottom - bar.top;
            assertTrue(height > 39.99f && height < 99.01f);
            assertEquals(color, bar.paint.getColor());
        }

        view.stop();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(view).clearWasInvalidated();
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(view).wasInvalidated());
    }

    // A loop stopped and started again before its restart was due runs alone: the stopped loop's restart
    // (at most 2.2 s after its start) starts no round over the new one (due at 1.7 s or more after it).
    @Test
    public void dotAnimationStoppedAndStartedAgainRunsOneLoop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DotAnimation dots = new DotAnimation(activity);
        activity.setContentView(dots);
        shadowOf(Looper.getMainLooper()).idle();
        // Frames wait for their time, so the dots' pop animations don't move the clock past the waits below.
        ShadowChoreographer.setPaused(true);
        dots.skipPhase();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        dots.resetSkipFlag();
        dots.skipPhase();
        View dot = dots.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertSame(dot, dots.getChildAt(0));
    }

    private static void awaitTicks(View view) throws InterruptedException {
        for (int i = 0; i < 50 && !shadowOf(view).wasInvalidated(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
