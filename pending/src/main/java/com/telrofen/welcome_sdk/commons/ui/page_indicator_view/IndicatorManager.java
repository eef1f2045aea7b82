/*
 * Connects a DrawManager and an AnimationManager, and passes each animation update on to the
 * drawing state and to an optional listener. The constructor builds the DrawManager first and
 * fetches its Indicator through DrawManager.dispatch. It then hands that Indicator, and this
 * object as the update listener, to a new AnimationManager. When the animation side reports a
 * Value through onValueUpdated, the value goes to the DrawManager and then onChanged is sent to
 * the Listener, if there is one. The getters give callers the two managers and the current
 * Indicator.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.AnimationManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class IndicatorManager implements ValueController.UpdateListener {

    // Counters driving the control-flow checks in the methods below
    private static int branchCounter = 0;
    private static int branchState = 1;

    /**
     * Created in the constructor and kept for the object's whole life; both getIndicator and the
     * AnimationManager read their Indicator from it.
     */
    private DrawManager drawManager;
    private AnimationManager animationManager;
    /**
     * May be null; onValueUpdated checks it before each notification.
     */
    private Listener listener;

    IndicatorManager(@Nullable Listener listener) {
        this.listener = listener;
        this.drawManager = new DrawManager();
        DrawManager manager = this.drawManager;
        // The order matters: the DrawManager must exist before its Indicator can be fetched for
        // the AnimationManager. The AnimationManager also receives this object as the
        // UpdateListener that feeds values back.
        this.animationManager = new AnimationManager((Indicator) DrawManager.dispatch(new Object[]{manager},
                158796534, -158796534, System.identityHashCode(manager)), this);
    }

    public final DrawManager getDrawManager() {
        int i = branchCounter + 99;
        branchState = i % 128;
        int i1 = i % 2;
        DrawManager drawManager = this.drawManager;
        int i2 = branchState + 119;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return drawManager;
    }

    public final AnimationManager getAnimationManager() {
        int state = branchState;
        int i1 = state + 119;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        AnimationManager animationManager = this.animationManager;
        int i = state + 99;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? '!' : '\'') == '\'') {
            return animationManager;
        }
        throw null;
    }

    /**
     * Fetches the Indicator from the DrawManager again on each call. It uses dispatch with the
     * same constants as the constructor, passing the manager both in the argument array and as its
     * identity hash.
     */
    public final Indicator getIndicator() {
        boolean z;
        int i = branchState + 17;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[1];
            Indicator indicator = (Indicator) DrawManager.dispatch(args, 158796534, -158796534,
                    System.identityHashCode(args[0] = drawManager));
            throw null;
        }
        Object[] args = new Object[1];
        Indicator indicator2 = (Indicator) DrawManager.dispatch(args, 158796534, -158796534,
                System.identityHashCode(args[0] = drawManager));
        int i2 = branchCounter + 33;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return indicator2;
        }
        throw null;
    }

    @Override
    public void onValueUpdated(@Nullable Value value) {
        int i = branchState + 65;
        branchCounter = i % 128;
        int i2 = i % 2;
        // The draw state is updated before the listener is told of the change, so onChanged runs
        // after the new value is already stored.
        this.drawManager.updateValue(value);
        Listener listener = this.listener;
        if (listener != null) {
            int i3 = branchCounter + 75;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            listener.onChanged();
        }
    }


    /**
     * Lets an owner react after each animation value update; it is only called when a non-null
     * listener was given to the constructor.
     */
    interface Listener {

        void onChanged();
    }
}
