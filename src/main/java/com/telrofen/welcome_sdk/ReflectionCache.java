package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Object, Object> methodCache = new HashMap<>();
    public static final Map<Object, Object> methods = methodCache;

    private ReflectionCache() {
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }

    public static Object resolveClass(char key, int offset, int length) {
        return null;
    }

    public static Object forName(char key, int offset, int length) {
        return null;
    }

    public static Object decodeClass(char key, int offset, int length) {
        return null;
    }
}
