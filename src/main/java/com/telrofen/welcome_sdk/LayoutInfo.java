package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class LayoutInfo {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private LayoutInfo() {
    }

    public static Object resolveClass(char key, int offset, int length) {
        return null;
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }
}
