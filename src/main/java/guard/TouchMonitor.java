package guard;

import android.view.MotionEvent;
import app.security.InputDeviceHook;

public final class TouchMonitor {
    private TouchMonitor() {
    }

    public static void recordTouch(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void forwardTouch(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void trackTouch(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void processTouch(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void track(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void inspect(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }
}
