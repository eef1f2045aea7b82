/*
 * Registers CalroLorModule with React Native as this package's only native module, and supplies no
 * custom view managers.
 */
package com.calrolor;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalroLorPackage implements ReactPackage {
  @Override
  @NonNull
  public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    // Each call builds a fresh module bound to the React context passed in.
    modules.add(new CalroLorModule(reactContext));
    return modules;
  }

  @Override
  @NonNull
  public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
    // This package adds no native UI components.
    return Collections.emptyList();
  }
}
