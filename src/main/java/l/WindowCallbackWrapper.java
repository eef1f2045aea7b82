/*
 * Wraps a Window.Callback and delegates each overridden method to it, returning the wrapped result
 * unchanged. Two methods first run optional hooks. onMenuOpened calls the no-arg onMenuOpened
 * function, and onWindowFocusChanged passes the focus flag to onFocusChanged. The hooks are public
 * mutable fields that may be set or cleared at any time, and a null hook is skipped. The wrapped
 * callback is fixed at construction. Each hook runs before delegation, so if a hook throws, the
 * wrapped callback never sees that event.
 */
package l;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * Receives the focus flag boxed as Boolean before the wrapped callback is told; null disables
     * it.
     */
    public Function1 onFocusChanged;

    /**
     * Runs with no arguments each time a menu panel opens, whatever the feature id; null disables
     * it.
     */
    public Function0 onMenuOpened;

    /**
     * Every event ends up here, so its return values decide whether the window treats the event as
     * handled.
     */
    public final Window.Callback wrapped;

    /**
     * No null check is made, so a null argument fails only when the first event is forwarded.
     */
    public WindowCallbackWrapper(Window.Callback wrapper) {
        this.wrapped = wrapper;
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return wrapped.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return wrapped.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return wrapped.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public final void onActionModeFinished(ActionMode actionMode) {
        wrapped.onActionModeFinished(actionMode);
    }

    @Override // android.view.Window.Callback
    public final void onActionModeStarted(ActionMode actionMode) {
        wrapped.onActionModeStarted(actionMode);
    }

    @Override // android.view.Window.Callback
    public final void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return wrapped.onCreatePanelMenu(i, menu);
    }

    @Override // android.view.Window.Callback
    public final View onCreatePanelView(int i) {
        return wrapped.onCreatePanelView(i);
    }

    @Override // android.view.Window.Callback
    public final void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuOpened(int i, Menu menu) {
        // The field is read once into a local, so clearing it from another thread between check
        // and call cannot cause a null call.
        Function0 function0 = this.onMenuOpened;
        if (function0 != null) {
            function0.invoke();
        }
        // The hook's outcome does not affect the result; the wrapped callback still decides
        // whether the menu is shown.
        return wrapped.onMenuOpened(i, menu);
    }

    @Override // android.view.Window.Callback
    public final void onPanelClosed(int i, Menu menu) {
        wrapped.onPanelClosed(i, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return wrapped.onPreparePanel(i, view, menu);
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override // android.view.Window.Callback
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override // android.view.Window.Callback
    public final void onWindowFocusChanged(boolean z) {
        // For example, gaining focus invokes onFocusChanged with Boolean.TRUE and then
        // wrapped.onWindowFocusChanged(true), in that order.
        Function1 function1 = this.onFocusChanged;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z));
        }
        wrapped.onWindowFocusChanged(z);
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return wrapped.onWindowStartingActionMode(callback, i);
    }

}
