package app.security;

import android.view.MotionEvent;

public final class VN {
    private VN() {
    }

    public static void vd(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void Od(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }
}
