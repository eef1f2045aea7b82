package app.security;

import android.view.InputDevice;
import android.view.MotionEvent;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Looks at each touch the activities hand on: a touch that reached a window covered by another app's window,
 * or that no physical input device made, sets the matching flag, after which the activities stop handing on.
 */
public final class InputDeviceHook {
    static final AtomicBoolean obscuredTouch = new AtomicBoolean();
    static final AtomicBoolean injectedTouch = new AtomicBoolean();

    private InputDeviceHook() {}

    public static void onTouch(MotionEvent event) {
        int obscured = MotionEvent.FLAG_WINDOW_IS_OBSCURED | MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED;
        if ((event.getFlags() & obscured) != 0) {
            obscuredTouch.set(true);
        }
        InputDevice device = InputDevice.getDevice(event.getDeviceId());
        if (device == null || device.isVirtual()) {
            injectedTouch.set(true);
        }
    }
}
