// Stand-in for React Native's bridge API (com.facebook.react.bridge), which needs its JavaScript engine.
package com.facebook.react.bridge;

public enum ReadableType {
  Null, Boolean, Number, String, Map, Array
}
