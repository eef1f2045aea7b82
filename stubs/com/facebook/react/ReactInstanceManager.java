// Stand-in for React Native's host API (com.facebook.react): creates the context and the native modules of
// the linked packages, as the bridge does when JavaScript starts (no JavaScript runs here).
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Context context;
  private final List<ReactPackage> packages;
  private final String jsMainModuleName;
  private final JSIModulePackage jsiModulePackage;
  private ReactApplicationContext currentReactContext;

  public ReactInstanceManager(Context context, List<ReactPackage> packages, String jsMainModuleName, JSIModulePackage jsiModulePackage) {
    this.context = context;
    this.packages = packages;
    this.jsMainModuleName = jsMainModuleName;
    this.jsiModulePackage = jsiModulePackage;
  }

  public List<ReactPackage> getPackages() {
    return packages;
  }

  public String getJSMainModuleName() {
    return jsMainModuleName;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return currentReactContext;
  }

  public List<NativeModule> createNativeModules() {
    currentReactContext = new ReactApplicationContext(context);
    List<NativeModule> modules = new ArrayList<>();
    for (ReactPackage reactPackage : packages) {
      modules.addAll(reactPackage.createNativeModules(currentReactContext));
    }
    return modules;
  }
}
