package app.security;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Installs the touch hook on every activity the app creates: an activity that does not hand its touches to
 * InputDeviceHook itself (by overriding dispatchTouchEvent) gets its window's callback wrapped so that it does.
 */
public final class LifecycleInstaller implements Application.ActivityLifecycleCallbacks {
    private LifecycleInstaller() {}

    public static void install(Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleInstaller());
    }

    static boolean forwardsTouches(Class<?> activityClass) {
        for (Class<?> c = activityClass; c != null && c != Activity.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("dispatchTouchEvent", MotionEvent.class);
                return true;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (forwardsTouches(activity.getClass())) {
            return;
        }
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("dispatchTouchEvent")) {
                InputDeviceHook.onTouch((MotionEvent) args[0]);
            }
            return method.invoke(callback, args);
        };
        window.setCallback((Window.Callback) Proxy.newProxyInstance(
                Window.Callback.class.getClassLoader(), new Class<?>[] {Window.Callback.class}, handler));
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
