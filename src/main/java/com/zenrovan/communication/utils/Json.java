package com.zenrovan.communication.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Json {
    private static final Gson GSON = new Gson();

    public static <T> T deSerialize(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static Object deSerializeType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static Type getType(Class<?> rawType, Class<?> typeArgument) {
        return TypeToken.getParameterized(rawType, typeArgument).getType();
    }

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }
}
