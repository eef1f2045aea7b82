package protection;

import android.view.MotionEvent;
import app.security.InputDeviceHook;

public final class TouchGuard {
    private TouchGuard() {
    }

    public static void inspect(MotionEvent event) {
        // Hands the touch on to the protection runtime's touch hook.
        InputDeviceHook.onTouch(event);
    }
}
