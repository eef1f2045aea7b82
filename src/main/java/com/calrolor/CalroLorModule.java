package com.calrolor;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The library's native module, which CalroLorPackage hands to the host. */
public class CalroLorModule extends ReactContextBaseJavaModule {
  public static final String NAME = "CalroLor";

  public CalroLorModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }
}
