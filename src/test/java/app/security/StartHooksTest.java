package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputManager;

/** The three protection-runtime hooks that the app's start calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartHooksTest {
    public static class PlainActivity extends Activity {}

    public static class ForwardingActivity extends Activity {
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            return super.dispatchTouchEvent(event);
        }
    }

    @Before
    public void clearFlags() {
        InputDeviceHook.obscuredTouch.set(false);
        InputDeviceHook.injectedTouch.set(false);
    }

    private static MotionEvent touch(int flags) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, new MotionEvent.PointerProperties[] {properties},
                new MotionEvent.PointerCoords[] {new MotionEvent.PointerCoords()}, 0, 0, 1f, 1f, 0, 0, 0, flags);
    }

    private static void addTouchScreen() {
        InputManager inputManager = RuntimeEnvironment.getApplication().getSystemService(InputManager.class);
        ((ShadowInputManager) Shadow.extract(inputManager)).addInputDevice(ShadowInputDevice.makeInputDeviceNamed("touchscreen"));
    }

    @Test
    public void setUpIsSkippedOnlyOutsideTheAppsOwnProcess() {
        ShadowApplication.setProcessName("com.dalvotec.daviviendaapp");
        assertFalse(ProcessInfo.shouldSkipInit());
        ShadowApplication.setProcessName("com.dalvotec.daviviendaapp:remote");
        assertTrue(ProcessInfo.shouldSkipInit());
    }

    @Test
    public void touchHookFlagsObscuredAndDeviceLessTouches() {
        InputDeviceHook.onTouch(touch(0));
        assertTrue("no input device made the touch", InputDeviceHook.injectedTouch.get());
        assertFalse(InputDeviceHook.obscuredTouch.get());

        clearFlags();
        addTouchScreen();
        InputDeviceHook.onTouch(touch(0));
        assertFalse(InputDeviceHook.obscuredTouch.get() || InputDeviceHook.injectedTouch.get());
        InputDeviceHook.onTouch(touch(MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED));
        assertTrue(InputDeviceHook.obscuredTouch.get());
        assertFalse(InputDeviceHook.injectedTouch.get());
    }

    @Test
    public void installerHooksTouchesOfActivitiesThatDoNotForwardThem() {
        addTouchScreen();
        Application application = RuntimeEnvironment.getApplication();
        LifecycleInstaller.install(application);

        Activity forwarding = Robolectric.buildActivity(ForwardingActivity.class).setup().get();
        forwarding.getWindow().getCallback().dispatchTouchEvent(touch(MotionEvent.FLAG_WINDOW_IS_OBSCURED));
        assertFalse("an activity that forwards touches itself keeps its window callback", InputDeviceHook.obscuredTouch.get());

        Activity plain = Robolectric.buildActivity(PlainActivity.class).setup().get();
        plain.getWindow().getCallback().dispatchTouchEvent(touch(MotionEvent.FLAG_WINDOW_IS_OBSCURED));
        assertTrue(InputDeviceHook.obscuredTouch.get());
    }
}
