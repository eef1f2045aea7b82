// Stand-in for React Native's host API (com.facebook.react): holds the packages the app links.
package com.facebook.react;

import android.app.Application;
import com.facebook.react.bridge.JSIModulePackage;
import java.util.List;

public abstract class ReactNativeHost {
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {}

  public ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      reactInstanceManager = new ReactInstanceManager(getPackages(), getJSMainModuleName(), getJSIModulePackage());
    }
    return reactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  protected String getJSMainModuleName() {
    return "index.android";
  }

  protected JSIModulePackage getJSIModulePackage() {
    return null;
  }
}
