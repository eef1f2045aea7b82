package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionRegistry {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ReflectionRegistry() {
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }
}
