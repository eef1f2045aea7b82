/*
 * Creates an empty insertion-ordered map, stores it in the registry under the class key (replacing
 * any earlier entry), and returns it.
 */
package client;

import java.util.LinkedHashMap;

import kotlin.reflect.KClass;

public abstract class ClassRegistry {
    public static LinkedHashMap register(LinkedHashMap registry, KClass kClass) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        registry.put(kClass, linkedHashMap);
        return linkedHashMap;
    }
}
