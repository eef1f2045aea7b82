package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class LayoutInfo {
    public static final Map<Object, Object> methodCache = new HashMap<>();
    public static final Map<Object, Object> isDuplicateParentStateEnabled = methodCache;

    private LayoutInfo() {
    }

    public static Object resolveClass(char key, int offset, int length) {
        return null;
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }

    public static Object CipherOutputStream(char key, int offset, int length) {
        return null;
    }

    public static Object isSupportedCpuAbi(char key, int offset, int length) {
        return null;
    }
}
