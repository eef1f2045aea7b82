// Stand-in for react-native-reanimated 2's JSI package (a React Native library from npm): no JavaScript runs here.
package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.Collections;
import java.util.List;

public class ReanimatedJSIModulePackage implements JSIModulePackage {
  @Override
  public List<Object> getJSIModules(ReactApplicationContext reactApplicationContext, Object jsContext) {
    return Collections.emptyList();
  }
}
