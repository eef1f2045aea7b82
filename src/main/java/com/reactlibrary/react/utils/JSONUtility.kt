/*
 * Converts org.json trees into React Native writable arrays and maps by recursion: toReactArray
 * and toReactMap call each other for nested arrays and objects, and each scalar item is copied
 * with the matching push or put call.
 */
package com.reactlibrary.react.utils

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONArray.toReactArray(): WritableArray {
  return WritableNativeArray().also { array ->
    repeat(this.length()) { index ->
      when (val item = get(index)) {
        is JSONObject -> array.pushMap(item.toReactMap())
        is JSONArray -> array.pushArray(item.toReactArray())
        is Boolean -> array.pushBoolean(item)
        is Int -> array.pushInt(item)
        is Double -> array.pushDouble(item)
        is String -> array.pushString(item)
      }
    }
  }
}

@Throws(JSONException::class)
fun JSONObject.toReactMap(): WritableMap {
  return WritableNativeMap().also { map ->
    keys().forEach { key:String ->
      when (val item = get(key)) {
        is JSONObject -> map.putMap(key, item.toReactMap())
        is JSONArray -> map.putArray(key, item.toReactArray())
        is Boolean -> map.putBoolean(key, item)
        is Int -> map.putInt(key, item)
        is Double -> map.putDouble(key, item)
        is String -> map.putString(key, item)
      }
    }
  }
}
