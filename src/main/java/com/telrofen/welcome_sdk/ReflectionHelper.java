package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionHelper {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ReflectionHelper() {
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }
}
