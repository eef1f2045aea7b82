/*
 * Shows the dot drawable as an image that starts invisible and is toggled by show and hide, each
 * running its pop-in or pop-out animation. isNear lets DotAnimation keep new dots apart by
 * comparing the top-left margins stored in this view's layout parameters.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrofen.welcome_sdk.R;

public class DotView extends AppCompatImageView {
    private Animation popInAnimation;
    private Animation popOutAnimation;

    private float density;

    public DotView(final Context context) {
        super(context);
        initialize();
    }

    private void reinitialize() {
        initialize();
    }

    public final void hide() {
        startAnimation(popOutAnimation);
        setVisibility(INVISIBLE);
    }

    public final void show() {
        startAnimation(popInAnimation);
        setVisibility(VISIBLE);
    }

    /**
     * Compares top-left corners, not centres, against 80 dp in pixels; the cast needs FrameLayout
     * layout params, which createDot sets on every dot it returns.
     */
    public final boolean isNear(final int x, final int y) {
        final ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        return distance(params.leftMargin, params.topMargin, x, y) < 80f * density;
    }

    private static double distance(final int left, final int top, final int x, final int y) {
        return Math.hypot(left - x, top - y);
    }

    public DotView(final Context context,
                   final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DotView(final Context context,
                   final AttributeSet attrs,
                   final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setVisibility(INVISIBLE);
        // Density turns the 80 dp spacing used by isNear into pixels.
        density = getResources().getDisplayMetrics().density;
        setImageResource(R.drawable.onboard_sdk_animation_dot);
        popInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_in);
        popOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
    }
}
