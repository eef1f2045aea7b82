package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class MethodCache {
    public static final Map<Object, Object> methods = new HashMap<>();

    private MethodCache() {
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }
}
