// Stand-in for React Native's host API (com.facebook.react): the instance the host builds from its packages,
// JavaScript entry module and JSI package when JavaScript starts; no JavaScript runs here, so it keeps none of them.
package com.facebook.react;

import com.facebook.react.bridge.JSIModulePackage;
import java.util.List;

public class ReactInstanceManager {
  public ReactInstanceManager(List<ReactPackage> packages, String jsMainModuleName, JSIModulePackage jsiModulePackage) {}
}
