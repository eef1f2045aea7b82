package com.dalvotec.daviviendaapp;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/**
 * The JavaScript side's part, as an example: creates a bridge module as the React Native host does
 * ({@code new Module(reactApplicationContext)}, with an AppCompat activity on the app's theme as the current one),
 * calls one of its {@code @ReactMethod}s by name with the arguments given as a JSON array (callbacks and promises
 * are added by the host), and prints what comes back through them and the events sent to JavaScript; the main
 * looper keeps running for two seconds more. A biometric pop-up that opens is answered as the sensor would accept a
 * finger. Runs under Robolectric:
 * <pre>
 * mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *   -Dexec.mainClass=com.dalvotec.daviviendaapp.HostExample -Dexec.args="MODULE_CLASS METHOD 'JSON_ARRAY'"
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostExample {
    private static final long ANSWER_WAIT_MILLIS = 20_000;
    private static final long KEEP_RUNNING_MILLIS = 2_000;
    private final List<String> answers = new ArrayList<>();

    public static void main(String[] args) {
        if (args.length < 2) {
            System.out.println("usage: HostExample MODULE_CLASS METHOD [JSON_ARRAY]");
            System.exit(2);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("host.example.args", String.join("\u0000", args));
        Result result = new JUnitCore().run(HostExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getException());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void callModule() throws Throwable {
        String[] args = System.getProperty("host.example.args").split("\u0000");
        JSONArray jsonArguments = new JSONArray(args.length > 2 ? args[2] : "[]");
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        context.onHostResume(activity);

        Class<?> moduleClass = Class.forName(args[0]);
        Constructor<?> constructor = moduleClass.getConstructor(ReactApplicationContext.class);
        NativeModule module = (NativeModule) constructor.newInstance(context);
        System.out.println("module " + module.getName() + " (" + moduleClass.getName() + ")");

        Method method = findReactMethod(moduleClass, args[1], jsonArguments.length());
        Object[] parameters = toParameters(method.getParameterTypes(), jsonArguments);
        System.out.println("call " + method.getName() + jsonArguments);
        try {
            method.invoke(module, parameters);
        } catch (InvocationTargetException e) {
            System.out.println("threw " + e.getCause());
            throw e.getCause();
        }
        boolean waitsForAnswer = Arrays.stream(method.getParameterTypes()).anyMatch(t -> t == Callback.class || t == Promise.class);
        long deadline = System.currentTimeMillis() + ANSWER_WAIT_MILLIS;
        while (waitsForAnswer && answersCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
                System.out.println("biometric pop-up \"" + ShadowBiometricPrompt.getCurrentPrompt().getTitle() + "\": finger accepted");
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            }
            Thread.sleep(20);
        }
        if (waitsForAnswer && answersCount() == 0) {
            System.out.println("no answer within " + ANSWER_WAIT_MILLIS + " ms");
        }
        // The main looper keeps running a little longer, its clock moving, for what the module left on it for later.
        for (int i = 0; i < KEEP_RUNNING_MILLIS / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        for (Object[] event : context.emittedEvents) {
            System.out.println("event " + Arrays.deepToString(event));
        }
    }

    private int answersCount() {
        synchronized (answers) {
            return answers.size();
        }
    }

    private void answer(String text) {
        synchronized (answers) {
            answers.add(text);
        }
        System.out.println(text);
    }

    private static Method findReactMethod(Class<?> moduleClass, String name, int jsonCount) {
        for (Method method : moduleClass.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)
                    && Arrays.stream(method.getParameterTypes()).filter(t -> t != Callback.class && t != Promise.class).count() == jsonCount) {
                return method;
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + name + " taking " + jsonCount + " JSON arguments");
    }

    private Object[] toParameters(Class<?>[] types, JSONArray json) throws Exception {
        Object[] parameters = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            int index = i;
            if (types[i] == Callback.class) {
                parameters[i] = (Callback) values -> answer("callback " + index + ": " + Arrays.deepToString(values));
            } else if (types[i] == Promise.class) {
                parameters[i] = new PrintingPromise();
            } else {
                parameters[i] = toParameter(types[i], json.isNull(next) ? null : json.get(next));
                next++;
            }
        }
        return parameters;
    }

    private static Object toParameter(Class<?> type, Object value) throws Exception {
        if (value == null) return null;
        if (type == ReadableMap.class) return Arguments.makeNativeMap(toMap((JSONObject) value));
        if (type == ReadableArray.class) return Arguments.makeNativeArray(toList((JSONArray) value));
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == boolean.class || type == Boolean.class) return value;
        return value.toString();
    }

    private static Map<String, Object> toMap(JSONObject object) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toJava(object.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws Exception {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(toJava(array.get(i)));
        return list;
    }

    private static Object toJava(Object value) throws Exception {
        if (value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) return toList((JSONArray) value);
        return value;
    }

    private class PrintingPromise implements Promise {
        @Override public void resolve(Object value) { answer("resolved: " + value); }
        @Override public void reject(String code, String message) { answer("rejected " + code + ": " + message); }
        @Override public void reject(String code, Throwable throwable) { answer("rejected " + code + ": " + throwable); }
        @Override public void reject(String code, String message, Throwable throwable) { answer("rejected " + code + ": " + message + " " + throwable); }
        @Override public void reject(Throwable throwable) { answer("rejected: " + throwable); }
    }
}
