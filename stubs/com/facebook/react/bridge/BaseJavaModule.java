// Stand-in for React Native's bridge API (com.facebook.react.bridge), which needs its JavaScript engine.
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
  public void initialize() {}

  public void onCatalystInstanceDestroy() {}

  public void invalidate() {}
}
