package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class ReflectiveLoader {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ReflectiveLoader() {
    }

    public static Object loadClass(char key, int offset, int length) {
        return null;
    }
}
