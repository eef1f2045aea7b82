package telemetry;

import android.view.MotionEvent;
import app.security.InputDeviceHook;

public final class TouchRecorder {
    private TouchRecorder() {
    }

    public static void recordTouch(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }

    public static void recordMotion(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }
}
