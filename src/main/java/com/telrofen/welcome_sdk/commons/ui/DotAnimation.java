/*
 * Runs a looping animation of dots that pop in at random, spaced-apart spots inside the padded
 * area and then pop out again. skipPhase sets the started flag and schedules a round.
 * scheduleAnimation clears the old dots, addDots places new DotView children through createDot and
 * findPosition, and each dot gets delayed show and hide posts, after which restartTask is posted
 * for the next round. onLayout must have run first, because it sets the dot size and the position
 * ranges, and resetSkipFlag makes the next round remove the dots and stop.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates dots animation of a certain number of dots jumping out in random places then disappearing
 * after the time expires.
 *
 * <p>Use the method {@link #skipPhase()} to start the repeating animation and
 * {@link #resetSkipFlag()} to stop it after the current round.</p>
 */
public class DotAnimation extends FrameLayout {
    private static final int PERMUTATION_COUNT = 30;
    private static final int DEFAULT_DURATION = 1300;

    /**
     * Static, so every instance shares it; each init overwrites it with the pop-out animation's
     * duration hint, which lengthens the wait before the next round.
     */
    private static long dotAnimationDuration;

    private Drawable dotDrawable;
    private int dotWidth;
    private int dotHeight;
    private int dotCount = 6;

    /**
     * Range for a dot's left and top margin: the padded size minus the dot size, set in onLayout.
     */
    private int availableWidth;
    private int availableHeight;

    private Random random;
    private List<DotView> dots;

    /**
     * Guards addDots against placing a second set while one is shown; clearDots resets it.
     */
    private boolean running;
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final Runnable restartTask = () -> restartRound();

    public DotAnimation(final Context context) {
        super(context);
        init();
    }

    public DotAnimation(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotAnimation(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClipToPadding(false);
        random = new Random();
        dotAnimationDuration = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out).computeDurationHint();
        dotDrawable = getResources().getDrawable(R.drawable.onboard_sdk_animation_dot);
        dots = new ArrayList<>();
    }

    public final void skipPhase() {
        // Only the first call after a reset starts the loop, so repeated calls don't stack rounds. A restart
        // still pending from the stopped loop is dropped, so it doesn't run a second loop.
        if (started.compareAndSet(false, true)) {
            removeCallbacks(restartTask);
            scheduleAnimation();
        }
    }

    /**
     * Pending posts are not cancelled; the queued restartTask finds the flag false, removes the
     * dots and ends the loop.
     */
    public final void resetSkipFlag() {
        started.set(false);
    }

    public final boolean isSkipping() {
        return started.get();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        availableWidth = Math.max(getMeasuredWidth() - getPaddingStart() - getPaddingEnd(), 0);
        availableHeight = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);
        computeDotSize();
        // Shrinking the range by the dot size keeps the whole dot inside: with 300 px free and a
        // 40 px dot, left margins are drawn from 0 to 259.
        availableWidth = Math.max(availableWidth - dotWidth, 0);
        availableHeight = Math.max(availableHeight - dotHeight, 0);
    }

    private void computeDotSize() {
        if (dotDrawable != null) {
            dotWidth = dotDrawable.getIntrinsicWidth();
            dotHeight = dotDrawable.getIntrinsicHeight();

            // Both sides scale by the same factor so the dot keeps its shape: a 40x30 drawable
            // with 20 px free becomes 20x15. The checks use the padded size, since onLayout
            // subtracts the dot size only afterwards.
            if (availableWidth < dotWidth) {
                final float factor = (float) availableWidth / (float) dotWidth;
                dotWidth = (int) ((float) dotWidth * factor);
                dotHeight = (int) ((float) dotHeight * factor);
            }

            if (availableHeight < dotHeight) {
                final float factor = (float) availableHeight / (float) dotHeight;
                dotWidth = (int) ((float) dotWidth * factor);
                dotHeight = (int) ((float) dotHeight * factor);
            }
        }
    }

    private synchronized void addDots() {
        if (running) {
            return;
        }
        running = true;
        // Stops at the first dot with no free spot, so a round may show fewer than dotCount dots.
        for (int i = 0; i < dotCount; i++) {
            final DotView dot = createDot(dots, availableWidth, availableHeight);
            if (dot != null) {
                dots.add(dot);
                addView(dot);
            } else {
                return;
            }
        }
    }

    private void scheduleAnimation() {
        if (!started.get()) {
            clearDots();
            return;
        }

        clearDots();
        addDots();

        // Each dot pops in after a random staggered delay and pops out a fixed time later
        int i = 0;
        for (final DotView dot : dots) {
            // Delay grows with the index at 50 to 99 ms per step, so with six dots the last
            // appears 250 to 495 ms in and hides 1400 ms after that.
            final int delay = (random.nextInt(50) + 50) * i;
            dot.postDelayed(() -> showDot(dot), delay);
            dot.postDelayed(() -> hideDot(dot), delay + 100 + DEFAULT_DURATION);
            i++;
        }
        // Allows 100 ms per dot plus the visible time plus the pop-out length: six dots give 1900
        // ms plus dotAnimationDuration.
        postDelayed(restartTask, (i * 100 + DEFAULT_DURATION) + dotAnimationDuration);
    }

    private static void showDot(final DotView dot) {
        dot.show();
    }

    private static void hideDot(final DotView dot) {
        dot.hide();
    }

    private DotView createDot(final List<DotView> dots, final int availableWidth, final int availableHeight) {
        final Point position = findPosition(dots, availableWidth, availableHeight);
        if (position != null) {
            final DotView dot = new DotView(getContext());
            final LayoutParams params = new LayoutParams(dotWidth, dotHeight);
            params.leftMargin = position.x;
            params.topMargin = position.y;
            dot.setLayoutParams(params);
            return dot;
        } else {
            return null;
        }
    }

    private Point findPosition(final List<DotView> dots, final int availableWidth, final int availableHeight) {
        int i = 0;
        int x = 0;
        int y = 0;

        // Draws random spots until one is not near any existing dot or PERMUTATION_COUNT draws are
        // used; a zero range leaves that coordinate at 0.
        do {
            if (availableWidth > 0) {
                x = random.nextInt(availableWidth);
            }
            if (availableHeight > 0) {
                y = random.nextInt(availableHeight);
            }
            i++;
        } while (overlapsAny(dots, x, y) && i < PERMUTATION_COUNT);

        // Null once the loop has drawn PERMUTATION_COUNT spots, which addDots takes as the signal
        // to stop adding.
        return i < PERMUTATION_COUNT ? new Point(x, y) : null;
    }

    private static boolean overlapsAny(final List<DotView> dots, final int x, final int y) {
        for (final DotView dot : dots) {
            if (dot.isNear(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resetting running lets the next addDots place a fresh set.
     */
    private synchronized void clearDots() {
        for (final DotView dot : dots) {
            dot.clearAnimation();
            removeView(dot);
        }
        dots.clear();
        running = false;
    }

    private void restartRound() {
        scheduleAnimation();
    }
}
