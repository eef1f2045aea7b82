/*
 * Fades and scrolls the child view it is attached to as the AppBarLayout it depends on collapses
 * inside a CoordinatorLayout. The constructors build an offset listener first. layoutDependsOn
 * then captures the first AppBarLayout it is offered and registers that listener on it.
 * onLayoutChild records the child, and from then on each offset change scrolls that child and
 * lowers its alpha in proportion to how far the bar has collapsed. onDependentViewRemoved drops
 * the bar and the cached range.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {
    private AppBarLayout appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * -1 means the bar's total scroll range has not been read yet; it is filled lazily on the
     * first offset change and reset when the bar is removed.
     */
    private int scrollRange = -1;
    /**
     * Stays null until the first layout pass, so offset changes that arrive before it only update
     * the cached range.
     */
    private V targetView;
    /**
     * Shared by every instance of this behaviour; these two counters are only used to choose
     * between branches through their parity.
     */
    private static int stateCounter = 1;
    private static int checkValue = 0;

    public ScrollingAlphaBehaviour() {
        // The listener must exist before layoutDependsOn runs, because that method registers this
        // exact instance on the bar.
        initOffsetListener();
    }

    private void initOffsetListener() {
        int i = checkValue + 57;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? '2' : (char) 21) != 21) {
            this.offsetListener = (layout, offset) -> onOffsetChanged(layout, offset);
            throw null;
        } else {
            this.offsetListener = (layout, offset) -> onOffsetChanged(layout, offset);
            int i2 = checkValue + 83;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initOffsetListener();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        float abs;
        int i = checkValue + 67;
        stateCounter = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            int i3 = this.scrollRange;
            int i4 = 24 / 0;
            if (!(i3 != -1)) {
                this.scrollRange = appBarLayout.getTotalScrollRange();
            }
        } else if (this.scrollRange == -1) {
            // Read once and cached, so a bar whose content later changes height keeps the first
            // range until it is removed.
            this.scrollRange = appBarLayout.getTotalScrollRange();
        }
        if (this.targetView != null) {
            int i5 = this.scrollRange;
            if (i5 > 0) {
                int i6 = checkValue + 87;
                stateCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    // When this branch runs, an offset of -50 with a range of 200 gives 0.25, and
                    // the view ends up at alpha 0.75.
                    abs = (float) (-offset) / i5;
                } else {
                    abs = (float) (-offset) + i5;
                }
            } else {
                // A bar with no scroll range leaves the view fully opaque rather than dividing by
                // zero.
                abs = 0.0f;
            }
            // The offset is zero or negative while collapsing, so its negation scrolls the view's
            // content by the same distance the bar has moved.
            this.targetView.setScrollY(-offset);
            this.targetView.setAlpha(1.0f - abs);
        }
        int i7 = checkValue + 89;
        stateCounter = i7 % 128;
        if ((i7 % 2 == 0 ? 'W' : (char) 13) == 'W') {
            throw null;
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean layoutDependsOn(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, @NonNull View view) {
        if ((view instanceof AppBarLayout ? 'I' : 'H') != 'H') {
            int i = stateCounter + 55;
            checkValue = i % 128;
            int i2 = i % 2;
            AppBarLayout appBarLayout = this.appBarLayout;
            // Only the first AppBarLayout seen is captured and given the listener; a later one
            // falls through to the identity check below and returns false.
            if ((appBarLayout == null ? (char) 2 : 'c') == 2) {
                this.appBarLayout = (AppBarLayout) view;
                this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);
                int i3 = checkValue + 107;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        }
        return view == this.appBarLayout;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onDependentViewRemoved(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, @NonNull View view) {
        int i = stateCounter + 77;
        checkValue = i % 128;
        int i2 = i % 2;
        if ((view == this.appBarLayout ? (char) 29 : '.') == 29) {
            int i3 = stateCounter + 75;
            checkValue = i3 % 128;
            if ((i3 % 2 != 0 ? '=' : 'J') != 'J') {
                this.appBarLayout = null;
                this.scrollRange = -1;
                throw null;
            }
            // Resetting the range to -1 makes the next captured bar's range be read afresh.
            this.appBarLayout = null;
            this.scrollRange = -1;
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onLayoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, int i) {
        int i2 = stateCounter + 109;
        checkValue = i2 % 128;
        int i3 = i2 % 2;
        // Recorded on every layout pass so the offset listener always acts on the view this
        // behaviour is attached to.
        this.targetView = v;
        if ((i3 != 0 ? 'L' : '*') == '*') {
            boolean onLayoutChild = super.onLayoutChild(coordinatorLayout, v, i);
            int i4 = stateCounter + 33;
            checkValue = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 81 / 0;
            }
            return onLayoutChild;
        }
        super.onLayoutChild(coordinatorLayout, v, i);
        throw null;
    }
}
