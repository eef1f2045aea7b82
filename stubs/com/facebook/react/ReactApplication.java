// Stand-in for React Native's host API (com.facebook.react).
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
