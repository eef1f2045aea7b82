/*
 * Keeps a CoordinatorLayout child in step with a single AppBarLayout. The first AppBarLayout
 * offered as a dependency is kept and given an offset listener. Each offset change then scrolls
 * the child's content by up to 68dp and fades its second view by the share of the app bar's range
 * scrolled. It also switches the first view between full and short name when that 68dp limit is
 * reached or left. Layout has to run before offsets arrive, because it supplies the density and
 * the two views the listener uses.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behaviour for a {@link CoordinatorLayout} child that depends on an {@link AppBarLayout}. It listens to the
 * app bar's offset changes, scrolls the child in sync with them, fades its secondary text and switches the
 * name between its full and short form.
 */
public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior {
    private float density;
    private V parent;
    private TextViewName nameView;
    private TextView secondaryText;

    /**
     * -1 means the range has not been read yet; it is filled on the first offset callback and kept
     * until that app bar is removed.
     */
    private int totalScrollRange = -1;
    /**
     * True while the full name is shown; it starts false, so the first callback with scroll under
     * the limit switches to the full name.
     */
    private boolean collapsed;
    private AppBarLayout appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public ScrollingNameScoreBehaviour() {
        initListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    // The superclass is used raw, so these forward to the typed overloads below.
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return layoutDependsOn(parent, (V) child, dependency);
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        onDependentViewRemoved(parent, (V) child, dependency);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        return onLayoutChild(parent, (V) child, layoutDirection);
    }

    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Only the first AppBarLayout is kept; any other returns false, and a repeat call for
            // the same one returns true without adding the listener twice.
            if (appBarLayout != null) return appBarLayout == dependency;
            appBarLayout = (AppBarLayout) dependency;
            appBarLayout.addOnOffsetChangedListener(offsetListener);
            return true;
        } else {
            return false;
        }
    }

    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        this.parent = child;
        if (child != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Density turns the 68dp limit into pixels; until this runs it is 0, so the limit is 0
            // as well.
            this.parent.getDisplay().getMetrics(metrics);
            density = metrics.density;
        }
        // The child must hold the name view first and the secondary text second, or these casts
        // fail.
        nameView = (TextViewName) this.parent.getChildAt(0);
        secondaryText = (TextView) this.parent.getChildAt(1);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
          if(dependency == appBarLayout){
                appBarLayout = null;
                // Cleared so that a later app bar's range is read afresh.
                totalScrollRange = -1;
            }
        }

    private void initListener() {
        // Built in both constructors so the listener exists before layoutDependsOn adds it.
        offsetListener = (appBarLayout, verticalOffset) -> this.onOffsetChanged(appBarLayout, verticalOffset);
    }


    private void showShortName(){
        nameView.showShortName();
        secondaryText.setVisibility(View.INVISIBLE);
    }

    private void showFullName(){
        nameView.showFullName();
        secondaryText.setVisibility(View.VISIBLE);
    }


    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // With density 3 the limit is 204 pixels.
        int maxScroll = (int) (68 * density);
        if (totalScrollRange == -1) totalScrollRange = appBarLayout.getTotalScrollRange();
        // With a range of 200 and an offset of -100, percentage is 0.5, giving the secondary text
        // an alpha of 0.5.
        float percentage = 0 < totalScrollRange ? (float) -verticalOffset / (float) totalScrollRange : 0;
        // The offset is negative when scrolled, so it is negated; with density 3 an offset of -300
        // is clamped to 204.
        int scroll = Math.min(-verticalOffset, maxScroll);

        if (parent != null) parent.setScrollY(scroll);

        // Here true means the limit is not yet reached, which shows the full name, while reaching
        // the limit shows the short name; the collapsed field makes each switch run once per
        // crossing.
        boolean isCollapsed = (scroll < maxScroll);
        if (nameView != null) {
            if (isCollapsed && !collapsed) {
                showFullName();
                collapsed = true;
            } else if (!isCollapsed && collapsed) {
                showShortName();
                collapsed = false;
            }
        }

        if (null != secondaryText) secondaryText.setAlpha(1 - percentage);
    }
}
