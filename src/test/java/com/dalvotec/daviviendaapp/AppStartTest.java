package com.dalvotec.daviviendaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.security.ProcessInfo;
import com.airbnb.android.react.lottie.LottiePackage;
import com.braze.support.BrazeLogger;
import com.calrolor.CalroLorPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.reactlibrary.react.NorrebexPackage;
import com.swmansion.reanimated.ReanimatedJSIModulePackage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Starts the app as Android does: creates MainApplication, attaches it and calls onCreate, then launches
 * MainActivity; prints what happened and where a hidden name stopped it. The start command:
 * <pre>
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.dalvotec.daviviendaapp.AppStartTest
 * </pre>
 * exits with 0 when the start ran through, 3 when MainApplication.onCreate stopped, 4 when MainActivity did.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the start below creates MainApplication itself, to see where it stops
public class AppStartTest {
    static final String STOP = "app.start.stoppedIn";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppStartTest.class);
        result.getFailures().forEach(f -> System.out.println("start test failed: " + f.getException()));
        String stop = System.getProperty(STOP, "");
        System.exit(stop.equals("MainApplication") ? 3 : stop.equals("MainActivity") ? 4 : result.wasSuccessful() ? 0 : 1);
    }

    private static String where(Throwable thrown, Class<?> owner) {
        for (StackTraceElement frame : thrown.getStackTrace()) {
            if (frame.getClassName().startsWith(owner.getName())) {
                return frame.getMethodName() + " (" + frame.getFileName() + ":" + frame.getLineNumber() + ")";
            }
        }
        return "?";
    }

    private static List<?> lifecycleCallbacks(Application application) throws Exception {
        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        return (List<?>) field.get(application);
    }

    /** Runs the start and returns the steps it got through, printing each. */
    static List<String> start() throws Exception {
        List<String> steps = new ArrayList<>();
        System.clearProperty(STOP);
        step(steps, ProcessInfo.shouldSkipInit() ? "other process: set-up skipped" : "app's own process: set-up runs");

        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        MainApplication application = new MainApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, application, "attach", ClassParameter.from(Context.class, base));
        try {
            application.onCreate();
            step(steps, "MainApplication.onCreate ran through");
        } catch (Throwable thrown) {
            step(steps, "lifecycle callbacks registered: " + lifecycleCallbacks(application).size());
            step(steps, "Braze log level: " + BrazeLogger.getLogLevel());
            step(steps, "MainApplication.onCreate stopped in " + where(thrown, MainApplication.class) + ": " + thrown);
            System.setProperty(STOP, "MainApplication");
        }
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            step(steps, "MainActivity started");
        } catch (Throwable thrown) {
            step(steps, "MainActivity.onCreate stopped in " + where(thrown, MainActivity.class) + ": " + thrown);
            if (System.getProperty(STOP) == null) System.setProperty(STOP, "MainActivity");
        }
        return steps;
    }

    private static void step(List<String> steps, String step) {
        steps.add(step);
        System.out.println("start: " + step);
    }

    @Test
    public void startRunsTheStepsBeforeTheFirstHiddenName() throws Exception {
        List<String> steps = start();
        assertEquals("app's own process: set-up runs", steps.get(0));
        assertEquals("LifecycleInstaller registered its callbacks", "lifecycle callbacks registered: 1", steps.get(1));
        assertEquals("Braze log level: 3", steps.get(2));
        assertTrue(steps.get(3), steps.get(3).startsWith("MainApplication.onCreate stopped in onCreate")
                && steps.get(3).endsWith("java.lang.ClassNotFoundException: "));
        assertTrue(steps.get(4), steps.get(4).startsWith("MainActivity.onCreate stopped in onCreate")
                && steps.get(4).contains("ClassNotFoundException"));
    }

    /** Keeps the list of packages that PackageList hands on to the host. */
    @Implements(PackageList.class)
    public static class ShadowPackageList {
        static List<ReactPackage> handedOn;
        @RealObject private PackageList real;

        @Implementation
        protected List<ReactPackage> getPackages() {
            handedOn = Shadow.directlyOn(real, PackageList.class, "getPackages");
            return handedOn;
        }
    }

    @Test
    @Config(shadows = ShadowPackageList.class)
    public void hostBuildsItsPackagesUpToTheFirstHiddenNameAndGivesReanimatedsJsiPackage() {
        ReactNativeHost host = new MainApplication().getReactNativeHost();
        assertTrue(ReflectionHelpers.callInstanceMethod(ReactNativeHost.class, host, "getJSIModulePackage") instanceof ReanimatedJSIModulePackage);
        // Building the instance asks the host for its packages: the linked ones and Lottie's are listed, then the
        // first package made by reflection has a hidden class name.
        ClassNotFoundException thrown = assertThrows(ClassNotFoundException.class, host::getReactInstanceManager);
        StackTraceElement[] frames = thrown.getStackTrace();
        int at = 0;
        while (!frames[at].getClassName().startsWith(MainApplication.class.getName())) at++;
        assertEquals("getPackages", frames[at].getMethodName());
        assertEquals("forName", frames[at - 1].getMethodName());
        // Before the stop the host holds the linked packages (Norrebex's and CalroLor's) and has added Lottie's.
        assertEquals(Arrays.asList(NorrebexPackage.class, CalroLorPackage.class, LottiePackage.class),
                ShadowPackageList.handedOn.stream().map(Object::getClass).collect(Collectors.toList()));
    }
}
