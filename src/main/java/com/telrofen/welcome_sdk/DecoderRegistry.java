package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

public final class DecoderRegistry {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private DecoderRegistry() {
    }

    public static Object resolveClass(char key, int offset, int length) {
        return null;
    }
}
