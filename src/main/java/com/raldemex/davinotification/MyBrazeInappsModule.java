package com.raldemex.davinotification;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The Braze in-app messages module; the messages themselves are shown by Braze's activity lifecycle listener.
 */
public class MyBrazeInappsModule extends ReactContextBaseJavaModule {
  public static final String NAME = "MyBrazeInapps";

  public MyBrazeInappsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }
}
