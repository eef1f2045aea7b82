package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class ClassResolver {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private ClassResolver() {
    }

    public static Object resolveClass(char key, int offset, int length) {
        return null;
    }

    public static Object resolve(char key, int offset, int length) {
        return null;
    }
}
