// Stand-in for React Native's bridge API (com.facebook.react.bridge), which needs its JavaScript engine.
package com.facebook.react.bridge;

import java.util.List;

public interface JSIModulePackage {
  List<Object> getJSIModules(ReactApplicationContext reactApplicationContext, Object jsContext);
}
