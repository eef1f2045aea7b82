package http;

import java.util.LinkedHashMap;

import kotlin.reflect.KClass;

public abstract class ClassMapRegistry {
    // Stores a new empty map under the given class and returns it.
    public static LinkedHashMap putNewMap(LinkedHashMap linkedHashMap, KClass kClass) {
        LinkedHashMap nested = new LinkedHashMap();
        linkedHashMap.put(kClass, nested);
        return nested;
    }
}
