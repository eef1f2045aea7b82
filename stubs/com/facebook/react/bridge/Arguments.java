// Stand-in for React Native's bridge API (com.facebook.react.bridge), backed by plain Java maps and lists.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** Builds a map from plain Java values, as the bridge does with what JavaScript sends. */
  public static WritableMap makeNativeMap(Map<String, Object> map) {
    WritableMap result = createMap();
    if (map != null) for (Map.Entry<String, Object> entry : map.entrySet()) put(result, entry.getKey(), entry.getValue());
    return result;
  }

  public static WritableArray makeNativeArray(List<?> list) {
    WritableArray result = createArray();
    if (list != null) for (Object value : list) push(result, value);
    return result;
  }

  @SuppressWarnings("unchecked")
  private static void put(WritableMap map, String key, Object value) {
    if (value == null) map.putNull(key);
    else if (value instanceof Boolean) map.putBoolean(key, (Boolean) value);
    else if (value instanceof Number) map.putDouble(key, ((Number) value).doubleValue());
    else if (value instanceof Map) map.putMap(key, makeNativeMap((Map<String, Object>) value));
    else if (value instanceof List) map.putArray(key, makeNativeArray((List<?>) value));
    else map.putString(key, value.toString());
  }

  @SuppressWarnings("unchecked")
  private static void push(WritableArray array, Object value) {
    if (value == null) array.pushNull();
    else if (value instanceof Boolean) array.pushBoolean((Boolean) value);
    else if (value instanceof Number) array.pushDouble(((Number) value).doubleValue());
    else if (value instanceof Map) array.pushMap(makeNativeMap((Map<String, Object>) value));
    else if (value instanceof List) array.pushArray(makeNativeArray((List<?>) value));
    else array.pushString(value.toString());
  }
}
